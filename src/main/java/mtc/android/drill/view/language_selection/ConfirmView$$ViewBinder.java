/*
 * Connects a ConfirmView to its views: bind looks up the label and download button by id, stores
 * them in the target's fields, and gives the download and back buttons debounced click listeners
 * that call downloadBtnClick and backBtnClick. The returned InnerUnbinder keeps the two clicked
 * views so that unbind can remove those listeners and null the fields. An unbinder works once; a
 * second unbind throws.
 */
package mtc.android.drill.view.language_selection;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class ConfirmView$$ViewBinder<T extends ConfirmView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.language_label_txt, "field 'languageLabelTxt'");
    target.languageLabelTxt = finder.castView(view, R.id.language_label_txt, "field 'languageLabelTxt'");
    view = finder.findRequiredView(source, R.id.download_btn, "field 'downloadBtn' and method 'downloadBtnClick'");
    target.downloadBtn = finder.castView(view, R.id.download_btn, "field 'downloadBtn'");
    unbinder.downloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadBtnClick();
      }
    });
    // The back button has no field on the target, so the unbinder's backBtnView is the only
    // reference kept for detaching its listener later.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'backBtnClick'");
    unbinder.backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConfirmView> implements Unbinder {
    private T target;

    View downloadBtnView;

    View backBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the used-once flag, since it is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.languageLabelTxt = null;
      downloadBtnView.setOnClickListener(null);
      target.downloadBtn = null;
      backBtnView.setOnClickListener(null);
    }
  }
}
