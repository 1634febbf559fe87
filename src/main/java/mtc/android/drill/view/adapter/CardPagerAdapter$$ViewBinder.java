/*
 * Fills CardPagerAdapter.cameraDistance from the camera_distance integer resource of the source's
 * context; no views are bound, so the unbinder returned is Unbinder.EMPTY.
 */
package mtc.android.drill.view.adapter;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class CardPagerAdapter$$ViewBinder<T extends CardPagerAdapter> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    target.cameraDistance = res.getInteger(R.integer.camera_distance);
    return Unbinder.EMPTY;
  }
}
