/*
 * Screen listing three feedback categories plus a back button. onCreate injects the navigator,
 * makes the dialog non-cancelable and sets its style. onViewCreated makes the options list
 * visible. Each category click dismisses this dialog and asks dialogNavigator.showFeedback for the
 * form with a fixed subject string. Back dismisses it and asks the inherited navigator for the
 * main settings.
 */
package mtc.android.drill.settings.feedback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.view.fragment.BaseDialogFragment;

public class FeedbackOptionFragment extends BaseDialogFragment {

  @Inject FragmentDialogNavigator dialogNavigator;

  @BindView(R.id.view_select) ViewGroup feedbackOptions;

  /**
   * Dismissing comes before the navigator call, so this dialog is dismissed before the feedback
   * form is requested.
   */
  @OnClick(R.id.report_problem_txt) void onReportProblemClick() {
    dismiss();
    // This string becomes the subject that FeedbackDialogFragment sends, through its arguments.
    dialogNavigator.showFeedback("Report a Problem");
  }

  @OnClick(R.id.give_suggestion_txt) void onGiveSuggestionClick() {
    dismiss();
    dialogNavigator.showFeedback("Give Suggestion");
  }

  @OnClick(R.id.general_feedback_txt) void onGeneralFeedbackClick() {
    dismiss();
    dialogNavigator.showFeedback("General Feedback");
  }

  /**
   * Back uses the inherited navigator rather than dialogNavigator.
   */
  @OnClick(R.id.back_btn) void onBackBtnClick() {
    dismiss();
    navigator.showMainSettings();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponent(UseCaseComponent.class).inject(this);
    setHasOptionsMenu(true);
    // Not cancelable, so the dialog is closed only by its own buttons.
    setCancelable(false);
    // A theme of 0 leaves the choice of theme to the STYLE_NORMAL default.
    setStyle(STYLE_NORMAL, 0);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    applyStyle();
    View view = inflater.inflate(R.layout.fragment_feedback_option, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
  }

  private void initViews() {
    // The options list is made visible once the views are bound.
    feedbackOptions.setVisibility(View.VISIBLE);
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onDestroy() {
    super.onDestroy();

  }

}
