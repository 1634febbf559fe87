/*
 * Feedback view callbacks: prompt, dialog dismissal, notification text, user email and back
 * navigation.
 */
package mtc.android.drill.view;

public interface FeedbackView {

    void navigateBack();

    void showPrompt();

    void dismissDialog();

    void displayNotification(String notification);

    void setUserEmail(String email);
}
