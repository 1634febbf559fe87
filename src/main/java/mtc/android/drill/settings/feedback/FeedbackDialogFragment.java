/*
 * Full-screen form in which the user enters an email address and a message for a subject picked
 * before the form opens, with a discard prompt that can replace the form. newInstance stores the
 * subject in the arguments, and onCreate injects the presenter and reads the subject back.
 * onViewCreated connects the presenter and resets the draft flag; initViews then shows an empty
 * form with send disabled and attaches the listeners. The text watchers enable send only while the
 * message is non-empty and the email matches Patterns.EMAIL_ADDRESS, and they mark a draft in the
 * presenter. Button clicks go to the presenter, and the FeedbackView overrides let it validate,
 * send, prompt or dismiss.
 */
package mtc.android.drill.settings.feedback;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.utils.KeyboardUtils;
import mtc.android.drill.view.fragment.BaseDialogFragment;

import timber.log.Timber;

public class FeedbackDialogFragment extends BaseDialogFragment implements FeedbackView {

  /**
   * Static, so every instance shares it: it holds the subject read by the latest onCreate, and
   * initViews copies it into messageSubject.
   */
  private static String feedbackSelected;
  /**
   * Bundle key written by newInstance and read in onCreate.
   */
  private static final String FEEDBACK_SELECTED = "feedbackSelected";

  @Inject FeedbackPresenter presenter;
  @Inject FragmentDialogNavigator dialogNavigator;

  @BindView(R.id.btn_send) Button sendBtn;
  @BindView(R.id.feedback_txt) EditText feedbackText;
  @BindView(R.id.email_txt) EditText emailText;
  @BindView(R.id.email_from) TextView emailFrom;
  @BindView(R.id.email_view) View emailView;
  @BindView(R.id.email_error) TextView emailError;
  @BindView(R.id.suggest_til) TextInputLayout suggestTextInputLayout;
  @BindView(R.id.view_mail) ViewGroup feedbackInput;
  @BindView(R.id.discard_view) ViewGroup discardOption;

  /**
   * Filled by the binder from R.color.white; setSendButtonEnabled uses it as the enabled text
   * color, and Color.GRAY when disabled.
   */
  @BindColor(R.color.white) @ColorInt int enabledButtonColor;

  /**
   * Subject passed to presenter.sendFeedback; startFeedbackInput sets it.
   */
  private String messageSubject = "";

  /**
   * Cancel on the discard prompt goes back to the form and recomputes whether send is allowed.
   */
  @OnClick(R.id.cancel_btn) void onCancelBtnClick() {
    showFeedbackInputView();
  }

  @OnClick(R.id.discard_btn) void onDiscardBtnClick() {
    dismiss();
  }

  /**
   * Send is enabled only when the trimmed message is non-empty and the email matches. For example,
   * a message of "   " trims to "" and keeps send disabled.
   */
  private void showFeedbackInputView() {
    discardOption.setVisibility(View.INVISIBLE);
    feedbackInput.setVisibility(View.VISIBLE);
    if (!feedbackText.getText().toString().trim().isEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailText.getText().toString()).matches()) {
      setSendButtonEnabled(true);
    } else {
      setSendButtonEnabled(false);
    }
  }

  /**
   * No local validation happens here; the presenter decides what follows, for example through
   * validateFeedbackInputs and sendFeedbackDetails.
   */
  @OnClick(R.id.btn_send) void onSendBtnClick() {
    presenter.onSendBtnClick();
  }

  /**
   * isShown is true only when the discard view and all its ancestors are visible. With no prompt
   * showing, back hides the keyboard, tells the presenter and disables send; otherwise it only
   * swaps the prompt out for the form.
   */
  @OnClick(R.id.back_btn) void onBackBtnClick() {
    if (!discardOption.isShown()) {
      hideSoftKeyboard();
      presenter.onBackBtnClick();
      setSendButtonEnabled(false);  // reset button
    } else {
      discardOption.setVisibility(View.INVISIBLE);
      feedbackInput.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The send state set here is overridden by initViews straight after this call.
   */
  private void startFeedbackInput(String feedbackTitle) {
    messageSubject = feedbackTitle;
    setSendButtonEnabled(true);  // reset button
    feedbackInput.setVisibility(View.VISIBLE);
    clearFeedbackInputFields();
  }

  private void clearErrors(TextInputLayout til) {
    til.setErrorEnabled(false);
  }

  /**
   * Requesting focus moves the user to the field that carries the error.
   */
  private void setError(TextInputLayout til, String errorMessage) {
    til.setError(errorMessage);
    til.requestFocus();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponent(UseCaseComponent.class).inject(this);
    // getArguments must be non-null, as newInstance ensures. A missing key falls back to "General
    // Feedback".
    feedbackSelected = getArguments().getString(FEEDBACK_SELECTED, "General Feedback");
    setHasOptionsMenu(true);
    // The dialog cannot be cancelled, so it closes only through dismiss calls from the buttons and
    // presenter callbacks.
    setCancelable(false);
    // The card screen's own theme, not a floating dialog theme, so the form fills the screen.
    setStyle(STYLE_NORMAL, R.style.Theme_NoActionBar);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_feedback, container, false);
    // The unbinder is kept so that the view fields and click listeners can be released with
    // unbind.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter receives its view before loadUserEmail, and the draft flag is reset for each
    // newly created view.
    presenter.setView(this);
    presenter.loadUserEmail();
    presenter.setDraftMessageCreated(false);
    initViews();
  }

  /**
   * Both panels start hidden; startFeedbackInput then shows the form, and send is forced off
   * because the fields are now empty.
   */
  private void initViews() {
    discardOption.setVisibility(View.INVISIBLE);
    feedbackInput.setVisibility(View.INVISIBLE);
    startFeedbackInput(feedbackSelected);
    setSendButtonEnabled(false);  // reset enable button
    // Watchers are attached last, so clearing the fields in startFeedbackInput does not fire them
    // and mark a draft.
    addInputTextWatcher();
  }

  /**
   * Turns a color resource id into a color int using the activity's context.
   */
  private int getTextColor(int color) {
    return ContextCompat.getColor(getActivity(), color);
  }

  private void addInputTextWatcher() {
    // When focus leaves with text that matches, the label turns grey. Empty or non-matching text,
    // such as "abc", shows the error with a red underline and a black label. Gaining focus hides
    // the error, and the label colour then follows whether the field is empty.
    emailText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          if (!emailText.getText().toString().isEmpty() && (emailText.getText().toString().isEmpty() || Patterns.EMAIL_ADDRESS.matcher(emailText.getText().toString()).matches())) {
            emailFrom.setTextColor(getTextColor(R.color.warm_grey));
          } else {
            emailError.setVisibility(View.VISIBLE);
            emailView.setBackgroundResource(R.color.red);
            emailFrom.setTextColor(getTextColor(android.R.color.black));
          }
        } else {
          emailError.setVisibility(View.GONE);
          emailView.setBackgroundResource(R.color.warm_grey);
          if (emailText.getText().toString().isEmpty()) {
            emailFrom.setTextColor(getTextColor(android.R.color.black));
          } else {
            emailFrom.setTextColor(getTextColor(R.color.warm_grey));
          }
        }
      }
    });

    // Clearing and requesting focus again makes the focus listener run its gained-focus branch on
    // each tap, which hides any error shown.
    emailText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        v.clearFocus();
        v.requestFocus();
      }
    });

    emailText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // N/A
      }

      // The message counts here if its length is above 0 without trimming. The email is tested on
      // the new text, s.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches() && feedbackText.length() > 0) {
          setSendButtonEnabled(true);
        } else {
          setSendButtonEnabled(false);
        }

        // The label is black while the email is empty and grey once it has text, as in the focus
        // listener.
        if (emailText.getText().toString().isEmpty()) {
          emailFrom.setTextColor(getTextColor(android.R.color.black));
        } else {
          emailFrom.setTextColor(getTextColor(R.color.warm_grey));
        }
      }

      @Override public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Any non-empty email text marks a draft. Clearing the field later does not reset the flag
        // here.
        if (!TextUtils.isEmpty(text) || Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
          presenter.setDraftMessageCreated(true);
        }
      }
    });
    feedbackText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // N/A
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The same send rule, tested from the message side: here s is the message and the email is
        // read from its field.
        if (!s.toString().isEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailText.getText().toString()).matches()) {
          setSendButtonEnabled(true);
        } else {
          setSendButtonEnabled(false);
        }
      }

      @Override public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Any non-empty message marks a draft; the flag is only cleared in onViewCreated.
        if (!text.isEmpty()) {
          presenter.setDraftMessageCreated(true);
        }
      }
    });
  }

  /**
   * The enabled state and the text color change together, so a disabled button always shows gray.
   */
  private void setSendButtonEnabled(boolean enable) {
    @ColorInt int color = enable ? enabledButtonColor : Color.GRAY;
    sendBtn.setEnabled(enable);
    sendBtn.setTextColor(color);
  }

  @Override public void onResume() {
    super.onResume();
    presenter.resume();
    // The keyboard request is posted to the current thread's queue, so it runs after onResume
    // returns rather than during it.
    new Handler().post(new Runnable() {
      @Override public void run() {
        KeyboardUtils.showKeyboard(getActivity(), emailText);
      }
    });
  }

  @Override public void onPause() {
    super.onPause();
    presenter.pause();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.destroy();
  }

  @Override public void displayNotification(String message) {
    // The Snackbar is attached to the activity's content view, so it shows whatever this dialog
    // covers.
    Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
  }

  @Override public void dismissDialog() {
    this.dismiss();
  }

  @Override public void setUserEmail(String email) {
    emailText.setText(email);
    // The loaded email can no longer take focus, so it cannot be edited, and the focus listener
    // and the keyboard request in onResume no longer reach it.
    emailText.setFocusable(false);
  }

  /**
   * Valid only with a non-empty, matching email and a message that is still non-empty after all
   * spaces are removed. For example, a valid email and a message of "  " become "", which sets
   * "Invalid input." and returns false. An invalid email returns false with no error set.
   */
  @Override public boolean validateFeedbackInputs() {
    boolean isValid = false;
    String emailInput = emailText.getText().toString();
    String feedbackInput = feedbackText.getText().toString().replace(" ", "");
    if (!TextUtils.isEmpty(emailInput) && Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
      if (TextUtils.isEmpty(feedbackInput)) {
        setError(suggestTextInputLayout, "Invalid input.");
      } else {
        isValid = true;
      }
    }
    return isValid;
  }

  @Override public void sendFeedbackDetails() {
    Timber.d("sendFeedbackDetails");
    // The message is sent as typed; spaces are removed only for the check in
    // validateFeedbackInputs.
    presenter.sendFeedback(messageSubject, emailText.getText().toString(), feedbackText.getText().toString());
  }

  @Override public void showDiscardPrompt() {
    // The discard prompt replaces the form, and the form is hidden with INVISIBLE rather than
    // GONE.
    discardOption.setVisibility(View.VISIBLE);
    feedbackInput.setVisibility(View.INVISIBLE);
  }

  @Override public void backFeedbackOption() {
    this.dismiss();
  }

  /**
   * Clears the message error and empties both fields in place through their Editables.
   */
  private void clearFeedbackInputFields() {
    clearErrors(suggestTextInputLayout);
    emailText.getText().clear();
    feedbackText.getText().clear();
  }

  private void hideSoftKeyboard() {
    // The null check skips the keyboard work once the view fields have been cleared by unbind.
    if (feedbackText != null) {
      feedbackText.clearFocus();
      KeyboardUtils.hideKeyboardFrom(getActivity(), feedbackText);
    }
  }

  /**
   * The subject is passed through the arguments Bundle, which onCreate reads.
   */
  public static FeedbackDialogFragment newInstance(String feedbackOption) {
    FeedbackDialogFragment frag = new FeedbackDialogFragment();
    Bundle args = new Bundle();
    args.putString(FEEDBACK_SELECTED, feedbackOption);
    frag.setArguments(args);
    return frag;
  }

}
