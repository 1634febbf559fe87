/*
 * Binds AvailableLanguageAdapter.ViewHolder fields to the views of a row for Butterknife. bind
 * finds each required view by id, casts it into the holder's field and attaches a debounced click
 * listener on the download view that calls downloadLanguage. The returned InnerUnbinder keeps the
 * holder and the download view. Its unbind nulls the fields and detaches that listener, and a
 * second unbind throws IllegalStateException.
 */
package mtc.android.drill.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class AvailableLanguageAdapter$ViewHolder$$ViewBinder<T extends AvailableLanguageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups so that it can record the download view whose
    // listener unbind must remove.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.download, "field 'download' and method 'downloadLanguage'");
    target.download = finder.castView(view, R.id.download, "field 'download'");
    unbinder.downloadView = view;
    // DebouncingOnClickListener filters repeated taps before it passes one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadLanguage();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AvailableLanguageAdapter.ViewHolder> implements Unbinder {
    private T target;

    View downloadView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as released, so a repeat call throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.contentText = null;
      target.progressBar = null;
      downloadView.setOnClickListener(null);
      target.download = null;
    }
  }
}
