/*
 * Adds the camera distance integer, read from resources, to the parent's view bindings for
 * SingleWordVH. It is not a view and needs no unbinding, so the parent's unbinder is returned
 * unchanged.
 */
package mtc.android.drill.view.adapter.viewholder.study;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import mtc.android.drill.R;

public class SingleWordVH$$ViewBinder<T extends SingleWordVH> extends CardViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = super.bind(finder, target, source);
    target.cameraDistance = finder.getContext(source).getResources().getInteger(R.integer.camera_distance);
    return unbinder;
  }
}
