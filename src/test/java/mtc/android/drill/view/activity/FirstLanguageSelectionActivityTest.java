/*
 * Robolectric tests of the first language selection screen's lifecycle. Before each test a member
 * is signed in, the activity is taken through its full start-up, and the test waits for the list
 * of pairs to fill. One test checks that destroying the screen cancels the presenter's pending
 * request. The other checks that pausing and resuming while an audio download runs leaves a single
 * downloading row. The controller field is shared with the teardown, which destroys the activity
 * unless a test has already done so.
 */
package mtc.android.drill.view.activity;

import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.util.concurrent.Callable;

import mtc.android.drill.BackEnd;
import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.presenter.FirstLanguageSelectionPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FirstLanguageSelectionActivityTest extends BackEnd {
    /**
     * Kept so that close() can tear the activity down; a test that destroys the activity itself
     * sets this to null.
     */
    private ActivityController<FirstLanguageSelectionActivity> controller;
    private FirstLanguageSelectionActivity activity;

    /** The member, signed in, opens the screen; it lists all the pairs once they have come in. */
    @Before
    public void open() throws Exception {
        Screens.signIn("member-1");
        controller = Robolectric.buildActivity(FirstLanguageSelectionActivity.class).setup();
        activity = controller.get();
        // The pairs arrive asynchronously, and the download test taps the first row, so at least
        // one row must exist before any test runs.
        waitUntil(() -> container(R.id.all_languages_container).getChildCount() > 0);
    }

    @After
    public void close() {
        // Skipped when the test already destroyed the activity and cleared the controller, so the
        // activity is never destroyed twice.
        if (controller != null) controller.pause().stop().destroy();
    }

    private ViewGroup container(int id) {
        return (ViewGroup) activity.findViewById(id);
    }

    /** Runs the main thread a task at a time until the condition holds, so nothing after it has run. */
    private static void runUntil(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline; the assertion below fails the test instead of looping forever when
        // the condition never becomes true.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // The short sleep gives background threads time to post their results to the main
            // looper before the next task is run.
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void closingTheScreenCancelsItsRequestForTheSuggestedPairs() throws Exception {
        // Read before teardown so that the same presenter instance can still be checked after the
        // activity is gone.
        FirstLanguageSelectionPresenter presenter = activity.presenter;
        controller.pause().stop().destroy();
        controller = null;
        assertTrue(Screens.cancelled(presenter, "getUserInfoUseCase"));
    }

    @Test
    public void leftAndResumedWhileTheAudioDownloadsItShowsTheDownloadOnce() throws Exception {
        // Tapping the first row's download button starts fetching that pair's audio.
        container(R.id.all_languages_container).getChildAt(0).findViewById(R.id.download).performClick();
        ViewGroup downloading = container(R.id.downloading_container);
        // runUntil is used rather than waitUntil so that the pause and resume below happen while
        // the download is still under way.
        runUntil(() -> downloading.getChildCount() > 0);

        // Pause followed directly by resume, with no stop, mimics the user briefly leaving the
        // screen mid-download.
        controller.pause().resume();

        // The next activity starting marks the end of the download.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The resume must not have added a second row for the same download.
        assertEquals(1, downloading.getChildCount());
    }
}
