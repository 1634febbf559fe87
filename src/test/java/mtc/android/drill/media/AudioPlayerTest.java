/*
 * Checks which listener callbacks the audio player reports when one playback is cut off by
 * another, and when a file cannot be played. Each test resets the app state and builds a player
 * over the app's options cache. Callbacks are recorded into the shared heard list in the order
 * they arrive. The main looper is advanced by hand so that queued work is delivered at known
 * points.
 */
package mtc.android.drill.media;

import static mtc.android.drill.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mtc.android.drill.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    private final List<String> heard = new ArrayList<>();
    private AudioPlayer player;

    @Before
    public void setUp() {
        Screens.reset();
        player = new AudioPlayer(app(), app().getApplicationComponent().optionsCache());
    }

    /**
     * Creates an empty file in the app's files directory and returns its path, so the player is
     * given a path that exists.
     */
    private String file(String name) throws IOException {
        File file = new File(app().getFilesDir(), name);
        file.createNewFile();
        return file.getPath();
    }

    /** Writes down what it hears, prefixed with its name. */
    private AudioPlayer.AudioPlayerListener listener(final String name) {
        return new AudioPlayer.AudioPlayerListener() {
            @Override public void OnStarted() {
                heard.add(name + " started");
            }

            @Override public void OnCompletion() {
                heard.add(name + " completed");
            }
        };
    }

    @Test
    public void audioStoppedByANewPlayIsReportedToItsOwnListener() throws Exception {
        player.play(file("ohayo.mp3"), true, listener("first"));
        // Runs one queued main-looper task, which lets the first play report its start before the
        // second play is issued.
        shadowOf(Looper.getMainLooper()).runOneTask();

        // The second play gets no looper turn, so only the first listener's started and completed
        // appear. The stop caused by a new play is reported to the old play's listener.
        player.play(file("konnichiwa.mp3"), false, listener("second"));

        assertEquals(Arrays.asList("first started", "first completed"), heard);
    }

    @Test
    public void aFileThatCannotBePlayedEndsItsPlaybackAndTheNextOnePlays() throws Exception {
        // This path is never created: the player must report completion without a start, and the
        // next play must still run.
        player.play(new File(app().getFilesDir(), "missing.mp3").getPath(), true, listener("missing"));
        // idle runs every queued main-looper task, so the failure is fully handled before the next
        // play begins.
        shadowOf(Looper.getMainLooper()).idle();
        player.play(file("ohayo.mp3"), false, listener("next"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("missing completed", "next started", "next completed"), heard);
    }
}
