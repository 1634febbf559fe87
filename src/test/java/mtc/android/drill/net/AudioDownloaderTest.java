/*
 * Checks the card screen's audio download queue in five situations. These are resuming a pair
 * whose content was saved without audio, stopping when the network is lost and resuming when it
 * returns, naming the reason when there is no network or disk space, keying listeners, and
 * reporting a pair's completion once. Tests run against the BackEnd server, whose audio responses
 * can be held and released, so each test controls when files arrive. Every card screen opened is
 * kept in screens, so tearDown can release held audio, let pending work run and destroy the
 * screens. The downloader is read by reflection from a screen's component.
 */
package mtc.android.drill.net;

import static mtc.android.drill.Screens.app;
import static mtc.android.drill.Screens.dialog;
import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import mtc.android.drill.BackEnd;
import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.domain.Locale;
import mtc.android.drill.domain.Translation;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.view.activity.CardContentActivity;
import mtc.android.drill.view.language_selection.DownloadLanguageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

public class AudioDownloaderTest extends BackEnd {

    /**
     * Every card screen controller a test opens, destroyed together in tearDown.
     */
    private final List<ActivityController<CardContentActivity>> screens = new ArrayList<>();
    private ConnectivityManager network;
    /**
     * The network info active at setup, kept so a test can restore it after taking the network
     * away.
     */
    private NetworkInfo online;

    @Before
    public void setUp() {
        Screens.signIn("member-1");
        network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        online = network.getActiveNetworkInfo();
    }

    @After
    public void tearDown() throws Exception {
        // Releases any audio still held, so no request stays blocked while the screens are
        // destroyed.
        server.releaseAudio();
        waitUntil(() -> true);
        for (ActivityController<CardContentActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private CardContentActivity open() {
        screens.add(Robolectric.buildActivity(CardContentActivity.class).setup());
        return screens.get(screens.size() - 1).get();
    }

    /** The pair's content is saved but not its audio, as when its first download was cut short. */
    private static Locale savedWithoutAudio(String toName, String toLocale) {
        return app().getApplicationComponent().localeRepository()
                .download(new Translation("English", toName, "en_US", toLocale)).toBlocking().single();
    }

    private static boolean complete() {
        // In these tests this reads false while the pair's audio is held back or lost, and true
        // once all its files are in.
        return app().getApplicationComponent().localeRepository().hasUsableLocale().toBlocking().single();
    }

    private static File audio(String pair) {
        // The local audio folder of a pair, named like "en_US - ja_JP" under Drill in the files
        // directory.
        return new File(app().getFilesDir(), "Drill/" + pair);
    }

    /** As the system tells it: sticky, so a receiver registered later is given the last one at once. */
    private void connectivityChanges(NetworkInfo info) {
        // Passing null clears the active network. Because the broadcast is sticky, it also reaches
        // receivers that register afterwards.
        shadowOf(network).setActiveNetworkInfo(info);
        app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static boolean showing(int message) {
        String text = app().getString(message);
        // Looks through every dialog shown so far for one that is still showing and whose message
        // view has exactly the given string.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = (TextView) dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && view != null && view.getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    private static void waitForCards(CardContentActivity activity) throws Exception {
        TextView total = (TextView) activity.findViewById(R.id.card_total_text);
        // The screen counts as ready once the total reads "N Cards" and the download dialog is
        // gone.
        waitUntil(() -> total.getText().toString().matches("\\d+ Cards")
                && dialog(activity, DownloadLanguageFragment.class) == null);
    }

    @Test
    public void theCardScreenResumesAPairWhoseAudioIsIncomplete() throws Exception {
        savedWithoutAudio("Japanese", "ja_JP");
        // Holding audio keeps the file requests pending, so the progress view can be checked while
        // the download is still under way.
        server.holdAudio();
        CardContentActivity activity = open();

        // heldAudio counts requests waiting at the server, so a value above zero means the queue
        // has started fetching.
        waitUntil(() -> server.heldAudio() > 0 && dialog(activity, DownloadLanguageFragment.class) != null);
        View progress = dialog(activity, DownloadLanguageFragment.class).getView()
                .findViewById(R.id.view_selection_download);
        waitUntil(progress::isShown);
        assertEquals("Japanese (from English)",
                ((TextView) progress.findViewById(R.id.language_label_txt)).getText().toString());
        server.releaseAudio();

        waitForCards(activity);
        assertTrue(complete());
        // Once the pair is complete, its folder holds nine files.
        assertEquals(9, audio("en_US - ja_JP").list().length);
    }

    @Test
    public void losingTheNetworkStopsTheQueueAndItsReturnResumesIt() throws Exception {
        savedWithoutAudio("Japanese", "ja_JP");
        // Sends the current network first, so the screen sees it as online when it registers for
        // connectivity changes.
        connectivityChanges(online);
        server.holdAudio();
        CardContentActivity activity = open();
        waitUntil(() -> server.heldAudio() > 0);

        // Losing the network must show the update-failed message.
        connectivityChanges(null);
        waitUntil(() -> showing(R.string.error_update_failed_message));
        server.releaseAudio();
        // The held requests are released only after the loss. Even so, no file is kept and the
        // pair stays incomplete.
        waitUntil(() -> server.heldAudio() == 0);
        waitUntil(() -> true);
        assertEquals(0, audio("en_US - ja_JP").list().length);
        assertFalse(complete());

        // When the network returns, the queue resumes and ends with all nine files.
        connectivityChanges(online);
        waitForCards(activity);
        assertTrue(complete());
        assertEquals(9, audio("en_US - ja_JP").list().length);
    }

    @Test
    public void withoutNetworkOrDiskSpaceTheCardScreenSaysWhy() throws Exception {
        savedWithoutAudio("Japanese", "ja_JP");
        // Only the active info is cleared here, with no broadcast, so opening the screen must find
        // no network and say so.
        shadowOf(network).setActiveNetworkInfo(null);
        open();
        waitUntil(() -> showing(R.string.error_internet_connection_message));

        shadowOf(network).setActiveNetworkInfo(online);
        // Registers stats for the data directory with 100 blocks and none free or available. The
        // second screen therefore finds no space and shows the storage error, and no audio folder
        // is created.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 0, 0);
        open();
        waitUntil(() -> showing(R.string.error_storage_message));
        assertFalse(audio("en_US - ja_JP").exists());
    }

    /** The card screen's audio queue, one per activity as the app's component makes it. */
    @SuppressWarnings("unchecked")
    private static AudioDownloader downloaderOf(CardContentActivity activity) throws Exception {
        // Reads the private audioDownloaderProvider field of the screen's component; get on that
        // provider gives the downloader.
        Field provider = activity.getComponent().getClass().getDeclaredField("audioDownloaderProvider");
        provider.setAccessible(true);
        return ((Provider<AudioDownloader>) provider.get(activity.getComponent())).get();
    }

    /** Writes down what it is told, prefixed with its name. */
    private static final class Recorder implements AudioDownloader.OnAudioDownloaderListener {
        final List<String> calls;
        final String name;

        Recorder(String name, List<String> calls) {
            this.name = name;
            this.calls = calls;
        }

        @Override public void onStarted(LocaleModel downloading) {
            calls.add(name + " started");
        }

        @Override public void onNext(long localeId, int progress) {
            calls.add(name + " " + progress + "%");
        }

        @Override public void onLocaleAudioDownloadComplete(long localeId) {
            calls.add(name + " complete");
        }

        @Override public void onCompleted() {
            calls.add(name + " completed");
        }

        @Override public void onStopped() {
            calls.add(name + " stopped");
        }

        @Override public void onError(Throwable e) {
            calls.add(name + " " + e);
        }
    }

    @Test
    public void aListenerRegisteredAgainUnderItsKeyReplacesTheFirstAndUnregisteringDropsIt() throws Exception {
        screens.add(Screens.cardsOf("Japanese (from English)"));
        AudioDownloader downloader = downloaderOf(screens.get(0).get());
        List<String> calls = new ArrayList<>();
        // Both recorders register under the same key, this test, so the second replaces the first.
        downloader.register(this, new Recorder("first", calls));
        downloader.register(this, new Recorder("second", calls));

        // The first stop reaches only the second recorder. After unregister, the second stop
        // reaches no one, which leaves a single entry.
        downloader.stop();
        downloader.unregister(this);
        downloader.stop();

        assertEquals(Collections.singletonList("second stopped"), calls);
    }

    @Test
    public void aPairsAudioCompletesOnceHoweverManyDownloadsReport100() throws Exception {
        screens.add(Screens.cardsOf("Japanese (from English)"));
        AudioDownloader downloader = downloaderOf(screens.get(0).get());
        LocaleModel spanish = app().getApplicationComponent().localeModelMapper()
                .transform(savedWithoutAudio("Spanish", "es_ES"));
        List<String> calls = new ArrayList<>();
        downloader.register(this, new Recorder("queue", calls));

        // Listed twice, the pair reports 100 when its last files are in and again when the second
        // entry finds them all there, as files downloaded side by side can.
        downloader.startAudioDownload(Arrays.asList(spanish, spanish));

        // Waits for both the queue's overall completion and the pair's own completion callback.
        waitUntil(() -> calls.contains("queue completed") && calls.contains("queue complete"));
        // The sleep and the extra waitUntil pass give a duplicate completion callback time to
        // arrive before the calls are counted.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertTrue(Collections.frequency(calls, "queue 100%") >= 2);
        assertEquals(1, Collections.frequency(calls, "queue complete"));
        // The Spanish folder holds eighteen files once both entries have finished.
        assertEquals(18, audio("en_US - es_ES").list().length);
    }
}
