/*
 * Callbacks the feedback presenter uses to show messages, check and send inputs, prefill the
 * email, and leave or prompt on back.
 */
package mtc.android.drill.settings.feedback;

public interface FeedbackView {
    void displayNotification(String message);

    void dismissDialog();

    void sendFeedbackDetails();

    void backFeedbackOption();

    void showDiscardPrompt();

    void setUserEmail(String userEmail);

    boolean validateFeedbackInputs();
}
