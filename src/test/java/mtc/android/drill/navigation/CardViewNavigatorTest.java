/*
 * Checks the rating prompt on the card screen. It covers when the prompt appears relative to the
 * first launch, how its yes and no answers lead to a store review or a feedback offer, and that it
 * is not shown again once asked. Each test signs in a member, writes the first-launch preferences,
 * runs MainActivity to get the intent it starts, and opens the card screen. prompt and answer read
 * the latest alert dialog by title and click its buttons. The controller field holds the card
 * screen opened last, so tearDown can destroy it.
 */
package mtc.android.drill.navigation;

import static mtc.android.drill.Screens.app;
import static mtc.android.drill.Screens.dialog;
import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import java.util.Date;

import mtc.android.drill.BackEnd;
import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.settings.feedback.FeedbackDialogFragment;
import mtc.android.drill.view.activity.CardContentActivity;
import mtc.android.drill.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class CardViewNavigatorTest extends BackEnd {
    /**
     * One hour in milliseconds. For example, 25 * HOUR subtracted from now puts the first launch
     * 25 hours back.
     */
    private static final long HOUR = 60 * 60 * 1000;
    /**
     * The view intent for the app's store page. One test registers an activity that resolves it;
     * another leaves it unresolved.
     */
    private static final Intent STORE = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=mtc.android.drill"));

    private ActivityController<CardContentActivity> controller;

    @Before
    public void setUp() {
        Screens.signIn("member-1");
    }

    @After
    public void tearDown() {
        // Every test assigns controller through firstCards or cards, so the screen opened last is
        // torn down here.
        controller.pause().stop().destroy();
    }

    /** The launcher, opened some hours after the first launch was marked done: it goes on to the cards. */
    private static Intent launchedHoursAfterTheFirstLaunch(long hours) throws Exception {
        // FIRST set to false marks the first launch done, and TIME is set the given number of
        // hours in the past. commit writes synchronously, so the launch below reads the new
        // values.
        app().getSharedPreferences("FIRST", Context.MODE_PRIVATE).edit()
                .putBoolean("FIRST", false).putLong("TIME", new Date().getTime() - hours * HOUR).commit();
        return launcher();
    }

    private static Intent launcher() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity starts its next screen asynchronously, so the test waits until a started
        // intent is queued before taking it.
        waitUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        main.pause().stop().destroy();
        // getNextStartedActivity removes the queued intent and returns it, so it can be used to
        // open the card screen.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    /** The first visit to the cards: the pair is downloaded. */
    private CardContentActivity firstCards(long hours) throws Exception {
        // The launcher intent is not used here; Screens.cardsOf opens the Japanese card screen
        // itself, after the preferences have been written.
        launchedHoursAfterTheFirstLaunch(hours);
        controller = Screens.cardsOf("Japanese (from English)");
        return controller.get();
    }

    /** A later visit, with the pair already on the phone. */
    private void cards(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(CardContentActivity.class, intent).setup();
        TextView total = (TextView) controller.get().findViewById(R.id.card_total_text);
        // Once content has loaded, the total reads like "12 Cards". Matching \d+ Cards waits for
        // that instead of sleeping for a fixed time.
        waitUntil(() -> total.getText().toString().matches("\\d+ Cards"));
    }

    private static AlertDialog prompt(String title) {
        // Takes the alert dialog shown last, and requires that it is still showing and has the
        // expected title.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static AlertDialog answer(AlertDialog dialog, int button, String next) throws Exception {
        dialog.getButton(button).performClick();
        // Passes once through waitUntil with a condition already met before checking that the
        // clicked dialog has closed.
        waitUntil(() -> true);
        assertFalse(dialog.isShowing());
        // With next null the chain ends. Otherwise, the following prompt must be showing with that
        // title.
        return next == null ? null : prompt(next);
    }

    @Test
    public void aDayAfterTheFirstLaunchTheCardsAskOnce() throws Exception {
        // 25 hours is past a full day since the first launch, so the prompt appears. The last test
        // uses 23 hours, where it does not.
        CardContentActivity activity = firstCards(25);
        AlertDialog enjoying = prompt("Enjoying Drill?");
        assertFalse(shadowOf(enjoying).isCancelable());
        // RATED is already true while the prompt is still up, so showing the prompt marks it as
        // asked, whatever the answer.
        assertTrue(app().getSharedPreferences("FIRST", Context.MODE_PRIVATE).getBoolean("RATED", false));
        AlertDialog offer = answer(enjoying, AlertDialog.BUTTON_NEGATIVE, "Want to send us some feedback?");
        answer(offer, AlertDialog.BUTTON_NEGATIVE, null);

        // Pressing study afterwards must not show a new dialog: the latest alert is still the
        // feedback offer.
        activity.findViewById(R.id.view_study_btn).performClick();
        waitUntil(() -> true);
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void yesOffersAStoreReviewThatOpensTheStore() throws Exception {
        // Registers an activity for the store intent in the shadow package manager, so that the
        // intent resolves.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(STORE, store);
        CardContentActivity activity = firstCards(25);

        AlertDialog rate = answer(prompt("Enjoying Drill?"), AlertDialog.BUTTON_POSITIVE, "Want to rate Drill?");
        answer(rate, AlertDialog.BUTTON_POSITIVE, null);
        // The second yes must start an activity for the store intent, checked by its action and
        // data.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(STORE.getData(), opened.getData());
    }

    @Test
    public void withoutAStoreAppAReviewOpensNothing() throws Exception {
        CardContentActivity activity = firstCards(25);
        AlertDialog rate = answer(prompt("Enjoying Drill?"), AlertDialog.BUTTON_POSITIVE, "Want to rate Drill?");
        answer(rate, AlertDialog.BUTTON_POSITIVE, null);
        // With nothing registered for the store intent, no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notReallyOffersTheFeedbackForm() throws Exception {
        CardContentActivity activity = firstCards(25);
        AlertDialog feedback = answer(prompt("Enjoying Drill?"), AlertDialog.BUTTON_NEGATIVE, "Want to send us some feedback?");
        answer(feedback, AlertDialog.BUTTON_POSITIVE, null);
        // The feedback form is a dialog fragment, so the test waits until it exists and is resumed
        // before reading its view.
        waitUntil(() -> dialog(activity, FeedbackDialogFragment.class) != null
                && dialog(activity, FeedbackDialogFragment.class).isResumed());
        TextView email = (TextView) dialog(activity, FeedbackDialogFragment.class).getView().findViewById(R.id.email_txt);
        // The email field is filled after the form opens, so the test waits for the expected
        // address to appear.
        waitUntil(() -> email.getText().toString().equals("daniel.walker@example.org"));
    }

    @Test
    public void notAskedWithinTheFirstDayNorAgainOnceAsked() throws Exception {
        // At 23 hours, no alert dialog has been shown at all.
        firstCards(23);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        controller.pause().stop().destroy();

        // The same pair is opened again from a launch 25 hours on, and now the prompt appears.
        cards(launchedHoursAfterTheFirstLaunch(25));
        AlertDialog rate = answer(prompt("Enjoying Drill?"), AlertDialog.BUTTON_POSITIVE, "Want to rate Drill?");
        answer(rate, AlertDialog.BUTTON_NEGATIVE, null);
        controller.pause().stop().destroy();

        // On the third visit the latest dialog is still the earlier rate prompt, so nothing new
        // was shown.
        cards(launcher());
        assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
    }
}
