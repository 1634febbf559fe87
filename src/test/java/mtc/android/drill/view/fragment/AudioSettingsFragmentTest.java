/*
 * Robolectric tests of the audio settings dialog, covering the autoplay switch and the playback
 * speed as stored in the options cache and as heard from the card screen's audio player. Helpers
 * open the dialog from settings and wait until it is resumed, and close it with a back press.
 * Private state is reached by reflection: the activity component's audioPlayerProvider gives the
 * audio player, and that player's own player field holds the speed and source of what is playing.
 * Card flips come from MainSettingsFragmentTest, so a test can see whether a flipped card starts
 * audio.
 */
package mtc.android.drill.view.fragment;

import static mtc.android.drill.Screens.app;
import static mtc.android.drill.Screens.dialog;
import static mtc.android.drill.Screens.waitUntil;
import static mtc.android.drill.view.fragment.MainSettingsFragmentTest.deck;
import static mtc.android.drill.view.fragment.MainSettingsFragmentTest.flip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import javax.inject.Provider;

import mtc.android.drill.R;
import mtc.android.drill.SignedInCards;
import mtc.android.drill.Screens;
import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.presenter.AudioSettingsPresenter;
import mtc.android.drill.view.activity.CardContentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AudioSettingsFragmentTest extends SignedInCards {

    private View audioSettings() throws Exception {
        openSettings().findViewById(R.id.audio_settings).performClick();
        // The lookup is checked for null before isResumed is called on it, because the dialog may
        // not exist yet right after the click.
        waitUntil(() -> dialog(activity, AudioSettingsFragment.class) != null
                && dialog(activity, AudioSettingsFragment.class).isResumed());
        // the user reads the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return dialog(activity, AudioSettingsFragment.class).getView();
    }

    private void close() {
        // Closes the dialog as a user's back press would; the second of idle time lets the main
        // looper run what the dismissal posts.
        dialog(activity, AudioSettingsFragment.class).getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Only fields declared on the owner's exact class are found, so a field declared only on a
     * superclass throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private AudioPlayer audioPlayer() throws Exception {
        // The provider is read again on each call, so after a test rebuilds the activity this
        // returns the player of the new activity's component.
        return (AudioPlayer) ((Provider<?>) field(activity.getComponent(), "audioPlayerProvider")).get();
    }

    private static File audio(String name) {
        // Expected location of a card's audio under the app's files directory; audio("ohayo.mp3")
        // is files/Drill/en_US - ja_JP/ohayo.mp3.
        return new File(app().getFilesDir(), "Drill/en_US - ja_JP/" + name);
    }

    private OptionsCache options() {
        return app().getApplicationComponent().optionsCache();
    }

    @Test
    public void opensFromSettingsWithTheStoredOptionsAndLeadsBackToThem() throws Exception {
        View audio = audioSettings();
        assertNull(dialog(activity, MainSettingsFragment.class));
        assertTrue(((CompoundButton) audio.findViewById(R.id.autoplay_switch)).isChecked());
        assertTrue(((RadioButton) audio.findViewById(R.id.speed_normal)).isChecked());

        audio.findViewById(R.id.settings).performClick();
        waitUntil(() -> dialog(activity, MainSettingsFragment.class) != null
                && dialog(activity, MainSettingsFragment.class).isResumed());
        assertNull(dialog(activity, AudioSettingsFragment.class));
    }

    @Test
    public void autoplayDecidesWhetherAFlippedCardSpeaks() throws Exception {
        // Autoplay starts on, as the first test asserts, so this click turns it off and the later
        // click turns it back on.
        audioSettings().findViewById(R.id.autoplay_switch).performClick();
        close();
        // Card 0 is flipped while autoplay is off and card 1 while it is on; only the second flip
        // may start a file, konnichiwa.mp3.
        flip(deck(activity).getChildAt(0));
        assertFalse(options().autoPlay());
        assertNull(audioPlayer().getCurrentPlayingAudioFilename());

        audioSettings().findViewById(R.id.autoplay_switch).performClick();
        close();
        flip(deck(activity).getChildAt(1));
        assertTrue(options().autoPlay());
        assertEquals(audio("konnichiwa.mp3").getPath(), audioPlayer().getCurrentPlayingAudioFilename());
    }

    @Test
    public void closingTheScreenCancelsItsAutoplayLookup() throws Exception {
        audioSettings();
        // The presenter is taken before close so that the check afterwards still has the instance
        // this dialog used.
        AudioSettingsPresenter presenter = dialog(activity, AudioSettingsFragment.class).presenter;
        close();
        assertTrue(Screens.cancelled(presenter, "getAudioAutoPlay"));
    }

    @Test
    public void aNewSpeedIsStoredAndASampleIsPlayedAtIt() throws Exception {
        View audio = audioSettings();
        // Picking Fast must both store 1.25 in the options and start the ohayo.mp3 sample at that
        // speed.
        Screens.press((ViewGroup) audio.findViewById(R.id.playback_speed), "Fast");

        // the player as the sample starts, before the main thread hears it end
        Object player = field(audioPlayer(), "player");
        assertEquals(1.25f, ((PlaybackParameters) field(player, "playbackParameters")).speed, 0f);
        assertEquals(Uri.fromFile(audio("ohayo.mp3")), ((MediaSource) field(player, "source")).getUri());
        // The sample must exist as a file on disk, not only be named as the player's source.
        assertTrue(audio("ohayo.mp3").isFile());
        assertEquals(1.25f, options().playbackSpeed(), 0f);
    }

    @Test
    public void aNewSpeedIsNotPlayedByTheCardScreenThatWasClosed() throws Exception {
        AudioPlayer closed = audioPlayer();
        // Tears down the first card screen and builds a new one; closed keeps the old screen's
        // player, and the dialog opened next belongs to the new activity.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(CardContentActivity.class).setup();
        activity = controller.get();

        Screens.press((ViewGroup) audioSettings().findViewById(R.id.playback_speed), "Fast");

        // The old player has no inner player while the new one has one, so the sample reached only
        // the open screen.
        assertNull(field(closed, "player"));
        assertNotNull(field(audioPlayer(), "player"));
    }
}
