/*
 * Binds the feedback form's layout views into FeedbackDialogFragment's fields, connects four
 * buttons to its click handlers and reads one color resource into a field. bind looks up each view
 * by id through the Finder, casts it to the field's type and stores it on the target. The four
 * clickable views are also kept in an InnerUnbinder, which bind returns. Calling unbind on it
 * later removes those click listeners and sets the view fields back to null.
 */
package mtc.android.drill.settings.feedback;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class FeedbackDialogFragment$$ViewBinder<T extends mtc.android.drill.settings.feedback.FeedbackDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return an InnerUnbinder
    // subclass that clears extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the inflated layout. The description string only
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'sendBtn' and method 'onSendBtnClick'");
    target.sendBtn = (Button) finder.castView(view, R.id.btn_send, "field 'sendBtn'");
    // The view is kept so that unbind can detach this listener; the target's sendBtn field is
    // cleared separately.
    unbinder.sendButtonView = view;
    // Each click goes through a DebouncingOnClickListener, whose doClick calls one no-argument
    // handler on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendBtnClick();
      }
    });
    // The remaining fields are looked up and cast the same way. A view of the wrong class fails in
    // castView with the field name in its message.
    view = finder.findRequiredView(source, R.id.feedback_txt, "field 'feedbackText'");
    target.feedbackText = (EditText) finder.castView(view, R.id.feedback_txt, "field 'feedbackText'");
    view = finder.findRequiredView(source, R.id.email_txt, "field 'emailText'");
    target.emailText = (EditText) finder.castView(view, R.id.email_txt, "field 'emailText'");
    view = finder.findRequiredView(source, R.id.email_from, "field 'emailFrom'");
    target.emailFrom = (TextView) finder.castView(view, R.id.email_from, "field 'emailFrom'");
    view = finder.findRequiredView(source, R.id.email_view, "field 'emailView'");
    // emailView is declared as a plain View, so it is stored without a cast.
    target.emailView = view;
    view = finder.findRequiredView(source, R.id.email_error, "field 'emailError'");
    target.emailError = (TextView) finder.castView(view, R.id.email_error, "field 'emailError'");
    view = finder.findRequiredView(source, R.id.suggest_til, "field 'suggestTextInputLayout'");
    target.suggestTextInputLayout = (TextInputLayout) finder.castView(view, R.id.suggest_til, "field 'suggestTextInputLayout'");
    view = finder.findRequiredView(source, R.id.view_mail, "field 'feedbackInput'");
    target.feedbackInput = (ViewGroup) finder.castView(view, R.id.view_mail, "field 'feedbackInput'");
    view = finder.findRequiredView(source, R.id.discard_view, "field 'discardOption'");
    target.discardOption = (ViewGroup) finder.castView(view, R.id.discard_view, "field 'discardOption'");
    // The cancel, discard and back buttons have no fields on the fragment. Only the unbinder holds
    // them, for listener removal.
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onCancelBtnClick'");
    unbinder.cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.discard_btn, "method 'onDiscardBtnClick'");
    unbinder.discardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscardBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onBackBtnClick'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
    // The color is resolved through the source's Context, with its resources and theme, rather
    // than found in the layout.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.enabledButtonColor = Utils.getColor(res, theme, R.color.white);
    // The fragment keeps this unbinder; it is the only reference to the listener views kept here.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Undoes one bind call for one target; a second unbind call on the same instance is refused.
   */
  protected static class InnerUnbinder<T extends FeedbackDialogFragment> implements Unbinder {
    /**
     * Set to null after the first unbind; the guard in unbind() uses that to detect a repeated
     * call.
     */
    private T target;

    View cancelButtonView;

    View discardButtonView;

    View backButtonView;

    View sendButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws IllegalStateException instead of clearing the bindings again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the send listener, every bound view field and the three handler-only listeners.
     * enabledButtonColor is an int, so it is left as it is.
     */
    protected void unbind(final T target) {
      sendButtonView.setOnClickListener(null);
      target.sendBtn = null;
      target.feedbackText = null;
      target.emailText = null;
      target.emailFrom = null;
      target.emailView = null;
      target.emailError = null;
      target.suggestTextInputLayout = null;
      target.feedbackInput = null;
      target.discardOption = null;
      cancelButtonView.setOnClickListener(null);
      discardButtonView.setOnClickListener(null);
      backButtonView.setOnClickListener(null);
    }
  }
}
