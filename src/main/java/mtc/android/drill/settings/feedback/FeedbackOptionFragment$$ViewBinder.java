/*
 * Binds the feedback options layout: one ViewGroup field and four clickable views, each tied to a
 * no-argument handler on FeedbackOptionFragment. bind finds each view by id and keeps the
 * clickable ones in the returned InnerUnbinder. A later unbind removes their listeners and clears
 * the field.
 */
package mtc.android.drill.settings.feedback;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class FeedbackOptionFragment$$ViewBinder<T extends mtc.android.drill.settings.feedback.FeedbackOptionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The options container is the only view stored on the fragment; the other four are kept only
    // by the unbinder.
    view = finder.findRequiredView(source, R.id.view_select, "field 'feedbackOptions'");
    target.feedbackOptions = (ViewGroup) finder.castView(view, R.id.view_select, "field 'feedbackOptions'");
    view = finder.findRequiredView(source, R.id.report_problem_txt, "method 'onReportProblemClick'");
    unbinder.reportProblemView = view;
    // Clicks pass through DebouncingOnClickListener, and doClick calls the matching handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportProblemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.give_suggestion_txt, "method 'onGiveSuggestionClick'");
    unbinder.giveSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiveSuggestionClick();
      }
    });
    view = finder.findRequiredView(source, R.id.general_feedback_txt, "method 'onGeneralFeedbackClick'");
    unbinder.generalFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGeneralFeedbackClick();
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
    // The returned unbinder holds the four clickable views for listener removal.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Undoes a single bind and refuses to run twice on the same target.
   */
  protected static class InnerUnbinder<T extends FeedbackOptionFragment> implements Unbinder {
    private T target;

    View reportProblemView;

    View giveSuggestionView;

    View generalFeedbackView;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null after the first unbind, so a second call throws instead of touching the
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the options field first, then the four click listeners; the order has no effect,
     * since each step is independent.
     */
    protected void unbind(final T target) {
      target.feedbackOptions = null;
      reportProblemView.setOnClickListener(null);
      giveSuggestionView.setOnClickListener(null);
      generalFeedbackView.setOnClickListener(null);
      backButtonView.setOnClickListener(null);
    }
  }
}
