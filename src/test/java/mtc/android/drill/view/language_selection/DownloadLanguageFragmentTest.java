/*
 * Exercises the dialog that offers language pairs for download, against a back end whose audio
 * responses the tests can hold and release. Each test builds a card screen, either with firstVisit
 * for a user without a pair or with Screens.cardsOf for one who has a pair. offered then waits for
 * the dialog's list, and pick and download walk it to the confirmation and progress panels.
 * Holding the audio keeps a download running so that progress, cancelling and back presses can be
 * checked part way through; releasing it lets the download finish. Results are checked in the
 * saved locale rows and in the pair's audio directory. tearDown destroys controller without a null
 * check, so every test must set it.
 */
package mtc.android.drill.view.language_selection;

import static mtc.android.drill.Screens.app;
import static mtc.android.drill.Screens.dialog;
import static mtc.android.drill.Screens.press;
import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.List;

import mtc.android.drill.BackEnd;
import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.data.cache.serializer.LocaleSerializer;
import mtc.android.drill.data.database.LocaleDataSource;
import mtc.android.drill.data.database.MySQLiteHelper;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper;
import mtc.android.drill.domain.Locale;
import mtc.android.drill.view.activity.CardContentActivity;
import mtc.android.drill.view.fragment.MainSettingsFragment;
import mtc.android.drill.view.manage_language.ManageLanguagePairFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class DownloadLanguageFragmentTest extends BackEnd {

    private ActivityController<CardContentActivity> controller;
    /**
     * Opened lazily by saved() and closed in tearDown. It stays null in tests that never read the
     * database.
     */
    private MySQLiteHelper helper;
    private LocaleDataSource database;

    @Before
    public void setUp() {
        // Runs before any test builds its activity, so every card screen opens for this signed-in
        // member.
        Screens.signIn("member-1");
    }

    @After
    public void tearDown() throws Exception {
        // Releasing first lets requests still held from a failed or cancelled download go on
        // rather than stay waiting at the server.
        server.releaseAudio();
        // Lets a click's debounce end (ButterKnife re-enables clicks from the main looper).
        waitUntil(() -> true);
        if (helper != null) {
            helper.close();
        }
        // The activity is taken down in lifecycle order: pause, then stop, then destroy.
        controller.pause().stop().destroy();
    }

    /** The card screen of a user without a pair, with the initial download dialog's list shown. */
    private DownloadLanguageFragment firstVisit() throws Exception {
        // setup() takes the activity through create, start and resume, and the card screen then
        // opens the dialog for a user without a pair.
        controller = Robolectric.buildActivity(CardContentActivity.class).setup();
        return offered(controller.get());
    }

    private static DownloadLanguageFragment offered(CardContentActivity activity) throws Exception {
        // The dialog is looked up again on each poll because it is null until shown. Its radio
        // group fills only after the pairs arrive, so an empty group does not count as offered.
        waitUntil(() -> dialog(activity, DownloadLanguageFragment.class) != null
                && ((ViewGroup) panel(dialog(activity, DownloadLanguageFragment.class), R.id.selection_rg))
                        .getChildCount() > 0);
        return dialog(activity, DownloadLanguageFragment.class);
    }

    private static View panel(DownloadLanguageFragment download, int id) {
        return download.getView().findViewById(id);
    }

    private static void pick(DownloadLanguageFragment download, String pair) throws Exception {
        // The radio button is chosen by its label, for example "Spanish (from English)".
        press((RadioGroup) panel(download, R.id.selection_rg), pair);
        View confirm = panel(download, R.id.view_selection_confirmation);
        // The confirmation panel appears only once a pair is picked, so the download button cannot
        // be clicked before this point.
        waitUntil(confirm::isShown);
    }

    /** Picks the pair, confirms, and waits until its audio requests wait at the held server. */
    private static View download(DownloadLanguageFragment download, String pair) throws Exception {
        // The hold is set before the click, so the audio cannot finish before the progress panel
        // is checked. heldAudio() > 0 shows that the download has reached its audio requests.
        server.holdAudio();
        pick(download, pair);
        panel(download, R.id.view_selection_confirmation).findViewById(R.id.download_btn).performClick();
        waitUntil(() -> server.heldAudio() > 0);
        View progress = panel(download, R.id.view_selection_download);
        assertTrue(progress.isShown());
        assertEquals(pair, ((TextView) progress.findViewById(R.id.language_label_txt)).getText().toString());
        return progress;
    }

    private List<Locale> saved() {
        // The database is created on the first call and reused for the rest of the test.
        if (database == null) {
            helper = new MySQLiteHelper(app());
            database = new LocaleDataSource(helper, new LocaleSerializer(), new LocaleEntityMapper());
        }
        // toBlocking().single() waits for the one list the source emits and fails if it emits none
        // or more than one.
        return database.getLocales().toBlocking().single();
    }

    private static File audio(String pair) {
        // Each pair's audio lives in its own directory, named by its locale codes, under Drill in
        // the app's files.
        return new File(app().getFilesDir(), "Drill/" + pair);
    }

    @Test
    public void firstPairIsSavedWithItsAudioAndItsCardsShow() throws Exception {
        DownloadLanguageFragment download = firstVisit();
        CardContentActivity activity = controller.get();
        // On a first visit a back press leaves the dialog open, because the user still has no
        // pair.
        download.getDialog().onBackPressed();
        assertTrue(download.getDialog().isShowing());

        View progress = download(download, "Japanese (from English)");
        ProgressBar bar = (ProgressBar) progress.findViewById(R.id.progress_bar);
        // Progress stays at 0 while the audio is held, and reaches 100 only after it is released.
        assertEquals(0, bar.getProgress());
        server.releaseAudio();
        TextView total = (TextView) activity.findViewById(R.id.card_total_text);
        // Both conditions are needed: the card total appears from the new pair and the dialog
        // closes itself.
        waitUntil(() -> total.getText().toString().matches("\\d+ Cards")
                && dialog(activity, DownloadLanguageFragment.class) == null);

        assertEquals(100, bar.getProgress());
        assertEquals("4 Cards", total.getText().toString());
        List<Locale> saved = saved();
        assertEquals(1, saved.size());
        assertEquals("Japanese", saved.get(0).getToName());
        assertTrue(saved.get(0).isAudioDownloadComplete());
        assertEquals(9, audio("en_US - ja_JP").list().length);
    }

    @Test
    public void leavingTheAppAsTheDownloadEndsClosesTheDialogOnceBack() throws Exception {
        DownloadLanguageFragment download = firstVisit();
        CardContentActivity activity = controller.get();
        download(download, "Japanese (from English)");
        server.releaseAudio();
        TextView total = (TextView) activity.findViewById(R.id.card_total_text);
        // The loop runs main-looper tasks in 10 ms steps for up to 10 s. It stops as soon as the
        // total shows, so the dialog is still added when the app is sent to the background.
        for (long end = System.currentTimeMillis() + 10_000; !total.getText().toString().matches("\\d+ Cards"); ) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(download.isAdded());

        // State is saved and the activity stopped, as when the user leaves the app. The one-second
        // idle lets delayed work run while the activity is stopped.
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();

        // After start and resume the dialog must close, and the cards loaded before must still be
        // counted.
        waitUntil(() -> dialog(activity, DownloadLanguageFragment.class) == null);
        assertEquals("4 Cards", total.getText().toString());
    }

    @Test
    public void backFromTheConfirmationOffersTheListAgain() throws Exception {
        DownloadLanguageFragment download = firstVisit();
        pick(download, "Spanish (from English)");
        View confirm = panel(download, R.id.view_selection_confirmation);
        assertEquals("Download Spanish", ((Button) confirm.findViewById(R.id.download_btn)).getText().toString());

        // Back from the confirmation returns to the list and saves nothing, and the same pair can
        // be picked again.
        confirm.findViewById(R.id.back_btn).performClick();

        assertFalse(confirm.isShown());
        assertTrue(panel(download, R.id.view_selection_list).isShown());
        pick(download, "Spanish (from English)");
        assertTrue(saved().isEmpty());
    }

    @Test
    public void aListTheBackEndCannotGiveIsSaidSo() throws Exception {
        // With the server stopped, the request for the list fails. finally restarts the server so
        // that the following tests have a back end.
        server.stop();
        try {
            controller = Robolectric.buildActivity(CardContentActivity.class).setup();
            // The error dialog is the latest one shown, and its message view may appear after the
            // dialog itself.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
            assertEquals(app().getString(R.string.error_language_pairs_message),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        } finally {
            startServer();
        }
    }

    @Test
    public void cancellingARunningDownloadRemovesThePairAndItsAudio() throws Exception {
        DownloadLanguageFragment download = firstVisit();
        View progress = download(download, "Spanish (from English)");
        // The audio directory exists as soon as the download starts, while the requests are still
        // held.
        assertTrue(audio("en_US - es_ES").isDirectory());

        progress.findViewById(R.id.delete_btn).performClick();

        assertFalse(progress.isShown());
        assertTrue(panel(download, R.id.view_selection_list).isShown());
        // The row and the directory are removed while the audio requests are still held.
        waitUntil(() -> saved().isEmpty() && !audio("en_US - es_ES").exists());
        // The held responses are then let through. The assertions below show that late audio
        // recreates neither the row nor the directory.
        server.releaseAudio();
        waitUntil(() -> server.heldAudio() == 0);
        waitUntil(() -> true);
        assertTrue(saved().isEmpty());
        assertFalse(audio("en_US - es_ES").exists());
    }

    @Test
    public void closingTheAddedPairsDialogLeavesItsDownloadRunning() throws Exception {
        controller = Screens.cardsOf("Japanese (from English)");
        CardContentActivity activity = controller.get();
        // Storing the current time as the sign-in time keeps adding a pair inside the app, rather
        // than going through the login page.
        activity.getSharedPreferences("TOKEN", 0).edit().putLong("init", System.currentTimeMillis()).apply();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        waitUntil(() -> dialog(activity, MainSettingsFragment.class) != null);
        dialog(activity, MainSettingsFragment.class).getView().findViewById(R.id.locale_label).performClick();
        waitUntil(() -> dialog(activity, ManageLanguagePairFragment.class) != null);
        dialog(activity, ManageLanguagePairFragment.class).getView().findViewById(R.id.available_language).performClick();
        DownloadLanguageFragment download = offered(activity);
        download(download, "Russian (from English)");

        // Unlike a first visit, this dialog is cancelable, so a back press closes it while the
        // download goes on.
        download.getDialog().onBackPressed();

        waitUntil(() -> dialog(activity, DownloadLanguageFragment.class) == null);
        server.releaseAudio();
        // The download ends after its dialog is gone and still saves the second row, marked
        // complete.
        waitUntil(() -> saved().size() == 2 && saved().get(1).isAudioDownloadComplete());
        assertEquals("Russian", saved().get(1).getToName());
        assertEquals(15, audio("en_US - ru_RU").list().length);
    }
}
