/*
 * Runs the feedback flow from the settings screen of a signed-in user against the test back end:
 * settings, then the options dialog, then one form dialog per feedback kind. Helpers open each
 * step by clicking and waiting for the next fragment, read snackbar texts by walking the window's
 * view tree, and compare what reached the server's feedback endpoint before and after each action.
 * One test stops the server and restarts it in a finally block, so later tests can still reach it.
 */
package mtc.android.drill.settings.feedback;

import static mtc.android.drill.Screens.app;
import static mtc.android.drill.Screens.dialog;
import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.SignedInCards;
import mtc.android.drill.view.fragment.MainSettingsFragment;

import org.junit.Test;

public class FeedbackDialogFragmentTest extends SignedInCards {
    /**
     * The signed-in account's address, which the form is expected to show and send.
     */
    private static final String EMAIL = "daniel.walker@example.org";

    /**
     * Opens settings and clicks its feedback entry, returning the view of the
     * FeedbackOptionFragment that click waits for.
     */
    private View feedbackOptions() throws Exception {
        return click(openSettings().findViewById(R.id.feedback),
                FeedbackOptionFragment.class);
    }

    /** The form of the given kind, once the user's email has come in. */
    private View form(int kind) throws Exception {
        // The email field fills in only once the user lookup answers; waiting for non-empty text
        // keeps a test from reading the form before that.
        View form = click(feedbackOptions().findViewById(kind), FeedbackDialogFragment.class);
        waitUntil(() -> text(form, R.id.email_txt).length() > 0);
        return form;
    }

    private static TextView text(View form, int id) {
        return (TextView) form.findViewById(id);
    }

    /** The texts of the snackbars the screen shows now. */
    private List<String> snackbars() {
        List<String> texts = new ArrayList<>();
        // Starts from the decor view, so snackbars anywhere in the activity's window are found.
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The first snackbar to come up, caught before anything else on the main thread runs. */
    private String firstSnackbar() {
        // Runs main-looper tasks one at a time, at most 100, and stops as soon as any snackbar
        // exists, so a short-lived message is read before the next one replaces it; if none
        // appears, get(0) throws IndexOutOfBoundsException.
        for (int i = 0; i < 100 && snackbars().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return snackbars().get(0);
    }

    private static void collect(View view, List<String> texts) {
        // Matches on the design library's snackbar text id and recurses only into ViewGroups,
        // depth first, so texts come out in tree order.
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void feedbackOpensItsOptionsAndBackLeadsToSettings() throws Exception {
        // Opening the options dialog closes settings, and back reverses that, so only one of the
        // two is shown at a time.
        View options = feedbackOptions();
        assertNull(dialog(activity, MainSettingsFragment.class));

        click(options.findViewById(R.id.back_btn), MainSettingsFragment.class);
        assertNull(dialog(activity, FeedbackOptionFragment.class));
    }

    @Test
    public void eachKindIsSentUnderItsSubjectAndTheUserIsThanked() throws Exception {
        // Counting from the current size keeps the checks independent of entries already on the
        // server.
        int before = server.feedback().size();
        int[] kinds = {R.id.report_problem_txt, R.id.give_suggestion_txt, R.id.general_feedback_txt};
        for (int i = 0; i < kinds.length; i++) {
            View form = form(kinds[i]);
            // The form replaces the options dialog rather than stacking on top of it.
            assertNull(dialog(activity, FeedbackOptionFragment.class));
            text(form, R.id.feedback_txt).setText("Message " + i);
            form.findViewById(R.id.btn_send).performClick();
            assertEquals("Feedback is being sent", firstSnackbar());
            // Waits for the thank-you snackbar and for the form to close, then expects exactly one
            // more message: after kind i the total is before + i + 1, e.g. before + 3 after the
            // third kind.
            waitUntil(() -> snackbars().contains("Thanks for your feedback!")
                    && dialog(activity, FeedbackDialogFragment.class) == null);
            assertEquals(before + i + 1, server.feedback().size());
            // Waits for the snackbars to clear so that the next kind's firstSnackbar does not read
            // this one.
            waitUntil(() -> snackbars().isEmpty());
        }
        List<String> subjects = new ArrayList<>();
        // The three newest entries, in sending order, must carry the subjects in the order of the
        // kinds array and the account's email.
        for (Map<String, String> received : server.feedback().subList(before, before + 3)) {
            subjects.add(received.get("subject"));
            assertEquals(EMAIL, received.get("email"));
        }
        assertEquals(Arrays.asList("Report a Problem", "Give Suggestion", "General Feedback"), subjects);
        assertEquals("Message 2", server.feedback().get(before + 2).get("feedback"));
    }

    @Test
    public void theFormTakesTheUsersEmailAndSendsOnlyWithAMessage() throws Exception {
        View form = form(R.id.general_feedback_txt);
        TextView email = text(form, R.id.email_txt);
        View send = form.findViewById(R.id.btn_send);
        assertEquals(EMAIL, email.getText().toString());
        // A known address is shown but cannot be focused, so it cannot be edited; send starts
        // disabled while the message is empty.
        assertFalse(email.isFocusable());
        assertFalse(send.isEnabled());

        text(form, R.id.feedback_txt).setText("The cards are great");
        assertTrue(send.isEnabled());
        // Clearing the message disables send again, so the button follows every change to the
        // text, not only the first.
        text(form, R.id.feedback_txt).setText("");
        assertFalse(send.isEnabled());
    }

    @Test
    public void leavingADraftAsksToDiscardOrKeepEditing() throws Exception {
        // Counts requests to /feedback rather than stored feedback, so even a request that failed
        // would change the number.
        int before = server.requests("/feedback");
        View form = form(R.id.give_suggestion_txt);
        text(form, R.id.feedback_txt).setText("More verbs");
        View prompt = form.findViewById(R.id.discard_view);
        View input = form.findViewById(R.id.view_mail);

        // Back with a draft swaps the input area for the discard prompt instead of closing the
        // form.
        form.findViewById(R.id.back_btn).performClick();
        assertTrue(prompt.isShown());
        assertFalse(input.isShown());

        // Lets queued main-thread work run before the next click.
        waitUntil(() -> true);
        // Cancel brings back the input with the draft intact and send still enabled.
        form.findViewById(R.id.cancel_btn).performClick();
        assertFalse(prompt.isShown());
        assertTrue(input.isShown());
        assertEquals("More verbs", text(form, R.id.feedback_txt).getText().toString());
        assertTrue(form.findViewById(R.id.btn_send).isEnabled());

        waitUntil(() -> true);
        form.findViewById(R.id.back_btn).performClick();
        waitUntil(() -> true);
        // Discard closes the form, and no request reaches /feedback.
        form.findViewById(R.id.discard_btn).performClick();
        waitUntil(() -> dialog(activity, FeedbackDialogFragment.class) == null);
        assertEquals(before, server.requests("/feedback"));
    }

    @Test
    public void aBlankMessageIsRefusedAndNothingIsSent() throws Exception {
        int before = server.requests("/feedback");
        View form = form(R.id.report_problem_txt);
        // Whitespace only: on send the form stays open with "Invalid input." on the suggestion
        // layout, shows no snackbar and makes no request.
        text(form, R.id.feedback_txt).setText("   ");
        form.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> true);

        assertEquals("Invalid input.", ((TextInputLayout) form.findViewById(R.id.suggest_til)).getError().toString());
        assertTrue(dialog(activity, FeedbackDialogFragment.class).isVisible());
        assertTrue(snackbars().isEmpty());
        assertEquals(before, server.requests("/feedback"));
    }

    @Test
    public void anAccountWithoutEmailHasToEnterAValidOne() throws Exception {
        int before = server.feedback().size();
        // With the cached email cleared, the form opens with an empty email field, so there is no
        // text to wait for.
        app().getApplicationComponent().userCache().putEmail(null);
        View form = click(feedbackOptions().findViewById(R.id.report_problem_txt), FeedbackDialogFragment.class);
        waitUntil(() -> true);
        EditText email = (EditText) form.findViewById(R.id.email_txt);
        View send = form.findViewById(R.id.btn_send);
        assertEquals("", email.getText().toString());

        // Moving focus away from an incomplete address shows the email error and keeps send
        // disabled even though a message is present.
        email.requestFocus();
        email.setText("daniel.walker@");
        form.findViewById(R.id.feedback_txt).requestFocus();
        text(form, R.id.feedback_txt).setText("Audio is quiet");
        assertTrue(form.findViewById(R.id.email_error).isShown());
        assertFalse(send.isEnabled());

        // Refocusing the field hides the error; a complete address then enables send, and the
        // server receives the typed address.
        email.requestFocus();
        assertFalse(form.findViewById(R.id.email_error).isShown());
        email.setText("dw@example.org");
        assertTrue(send.isEnabled());
        send.performClick();
        waitUntil(() -> server.feedback().size() == before + 1);
        assertEquals("dw@example.org", server.feedback().get(before).get("email"));
    }

    @Test
    public void closingTheFormCancelsItsEmailLookupAndItsSending() throws Exception {
        View form = form(R.id.general_feedback_txt);
        // The presenter is read while the dialog still exists, because the dialog is gone once the
        // form closes.
        FeedbackPresenter presenter = dialog(activity, FeedbackDialogFragment.class).presenter;
        form.findViewById(R.id.back_btn).performClick();
        waitUntil(() -> true);
        form.findViewById(R.id.discard_btn).performClick();
        waitUntil(() -> dialog(activity, FeedbackDialogFragment.class) == null);
        // Screens.cancelled checks each use case by its field name in the presenter.
        assertTrue(Screens.cancelled(presenter, "getUserInfoUseCase"));
        assertTrue(Screens.cancelled(presenter, "sendFeedbackUseCase"));
    }

    @Test
    public void aFailedSendSaysSoAndClosesTheForm() throws Exception {
        View form = form(R.id.general_feedback_txt);
        text(form, R.id.feedback_txt).setText("Hello");
        // With the server down the send fails; the test waits for the error snackbar and the
        // closed form, and the finally block restarts the server whether or not that wait
        // succeeds.
        server.stop();
        try {
            form.findViewById(R.id.btn_send).performClick();
            waitUntil(() -> snackbars().contains("Feedback was not sent")
                    && dialog(activity, FeedbackDialogFragment.class) == null);
        } finally {
            startServer();
        }
    }
}
