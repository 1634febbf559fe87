/*
 * Adds click handling to rows for downloaded locales. The base binding fills the text view, and
 * then the same content view gets a debounced listener that calls onContentClick. The view is kept
 * in the unbinder only so the listener can be removed later, since the holder has no field of its
 * own for it.
 */
package mtc.android.drill.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import mtc.android.drill.R;

public class LocaleAdapter$DownloadedVH$$ViewBinder<T extends LocaleAdapter.DownloadedVH> extends LocaleAdapter$BaseViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // This is the same id as the base text view, so the view is looked up a second time here only
    // to attach the click.
    view = finder.findRequiredView(source, R.id.content, "method 'onContentClick'");
    unbinder.contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClick();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LocaleAdapter.DownloadedVH> extends LocaleAdapter$BaseViewHolder$$ViewBinder.InnerUnbinder<T> {
    View contentView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      contentView.setOnClickListener(null);
    }
  }
}
