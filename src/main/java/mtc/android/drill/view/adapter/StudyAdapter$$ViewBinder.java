/*
 * Reads the camera_distance integer resource through the source's context into the adapter's
 * cameraDistance field, and returns an unbinder that releases nothing.
 */
package mtc.android.drill.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class StudyAdapter$$ViewBinder<T extends StudyAdapter> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    target.cameraDistance = finder.getContext(source).getResources().getInteger(R.integer.camera_distance);
    return Unbinder.EMPTY;
  }
}
