/*
 * Binds rows for locales that are still downloading. On top of the shared text view, it fills the
 * holder's progress bar field and wires the delete button's debounced clicks to onContentDelete.
 * The unbinder keeps the delete view, which has no holder field, so unbind can clear both the
 * progress bar field and the listener.
 */
package mtc.android.drill.view.adapter;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import mtc.android.drill.R;

public class LocaleAdapter$DownloadingVH$$ViewBinder<T extends LocaleAdapter.DownloadingVH> extends LocaleAdapter$BaseViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    // castView converts the found view to the field's type, ContentLoadingProgressBar.
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.delete, "method 'onContentDelete'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentDelete();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LocaleAdapter.DownloadingVH> extends LocaleAdapter$BaseViewHolder$$ViewBinder.InnerUnbinder<T> {
    View deleteView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.progressBar = null;
      deleteView.setOnClickListener(null);
    }
  }
}
