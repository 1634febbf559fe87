/*
 * Connects a DownloadView to its label, progress bar and delete button by id, and gives the delete
 * button a debounced click listener that calls cancelDownload. The returned InnerUnbinder keeps
 * that button as cancelDownloadView so that unbind can detach its listener. unbind then nulls the
 * three fields and can run only once.
 */
package mtc.android.drill.view.language_selection;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class DownloadView$$ViewBinder<T extends DownloadView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the description string names the field or method in the failure
    // raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.language_label_txt, "field 'languageLabelTxt'");
    target.languageLabelTxt = finder.castView(view, R.id.language_label_txt, "field 'languageLabelTxt'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'cancelDownload'");
    target.deleteBtn = finder.castView(view, R.id.delete_btn, "field 'deleteBtn'");
    unbinder.cancelDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDownload();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DownloadView> implements Unbinder {
    private T target;

    View cancelDownloadView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.languageLabelTxt = null;
      target.progressBar = null;
      cancelDownloadView.setOnClickListener(null);
      target.deleteBtn = null;
    }
  }
}
