/*
 * Robolectric tests of the main settings dialog on the signed-in card screen. They cover the
 * user's name, mission and initials avatar, the romanization switch and its effect on flipped deck
 * cards, the rule that the about, acknowledgement, audio and feedback dialogs show every text row
 * without a bad wrap, the language pair manager, and signing out. The static deck and flip helpers
 * are shared with AudioSettingsFragmentTest: they lay out the deck at a fixed size and send a real
 * down and up touch pair. Tests in native graphics mode get real text measurement and drawing,
 * which the wrap check and the pixel check depend on.
 */
package mtc.android.drill.view.fragment;

import static mtc.android.drill.Screens.app;
import static mtc.android.drill.Screens.dialog;
import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import mtc.android.drill.R;
import mtc.android.drill.SignedInCards;
import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.settings.feedback.FeedbackOptionFragment;
import mtc.android.drill.view.activity.CardContentActivity;
import mtc.android.drill.view.activity.LoginActivity;
import mtc.android.drill.view.manage_language.ManageLanguagePairFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class MainSettingsFragmentTest extends SignedInCards {

    /** The deck's cards, laid out as on a screen. */
    static RecyclerView deck(CardContentActivity activity) {
        RecyclerView deck = (RecyclerView) activity.findViewById(R.id.rv_deck);
        // Measuring and laying out the list at a fixed 1000 by 2000 pixels makes it create the
        // child card views that callers fetch with getChildAt.
        deck.measure(0, 0);
        deck.layout(0, 0, 1000, 2000);
        return deck;
    }

    /** A finger's single tap on a deck card, and the time its flip takes. */
    static void flip(View card) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form one tap, not a long press or a drag.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String romanizationOfFirstCard(CardContentActivity activity) {
        TextView text = (TextView) deck(activity).getChildAt(0).findViewById(R.id.alternateChar);
        // Null covers both a card without the romanization view and one where it is hidden, so a
        // test can wait for either state with one check.
        return text == null || !text.isShown() ? null : text.getText().toString();
    }

    /**
     * No row of the dialog wraps: a text that a line of the screen could hold stands on one line,
     * and a longer one breaks only between words.
     */
    private void assertNoRowWraps(View view) {
        if (view instanceof TextView) {
            TextView row = (TextView) view;
            String text = row.getText().toString();
            DisplayMetrics screen = activity.getResources().getDisplayMetrics();
            // the screen's width less the dialogs' padding of 16dp on each side
            float line = screen.widthPixels - 32 * screen.density;
            // Text width plus the view's padding is compared with the line; on a 1080 px screen at
            // density 3 the line is 1080 - 96 = 984 px, so a 900 px text with 48 px of padding
            // fits it.
            boolean fitsALine = row.getPaint().measureText(text) + row.getTotalPaddingLeft() + row.getTotalPaddingRight() < line;
            // Every line but the last is checked, so a text on one line runs the loop zero times
            // and passes whatever its width.
            for (int i = 0; i + 1 < row.getLineCount(); i++) {
                // getLineEnd gives the index just past line i, so the character before it is the
                // last one on that line, and it must be whitespace.
                boolean betweenWords = Character.isWhitespace(text.charAt(row.getLayout().getLineEnd(i) - 1));
                assertTrue(text + " wraps", !fitsALine && betweenWords);
            }
        } else if (view instanceof ViewGroup) {
            // Groups are walked recursively, so nested layouts are checked down to every TextView
            // in the dialog.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertNoRowWraps(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheSignedInUsersCardAndTheRomanizationSwitch() throws Exception {
        View settings = openSettings();
        TextView name = (TextView) settings.findViewById(R.id.user_name);
        waitUntil(() -> name.getText().length() > 0);

        assertEquals("Elder Walker", name.getText().toString());
        assertEquals("Spain Madrid Mission", ((TextView) settings.findViewById(R.id.user_mission)).getText().toString());
        ImageView image = (ImageView) settings.findViewById(R.id.user_initials);
        Object avatar = image.getDrawable();
        // The avatar drawable's text field is read by reflection and must hold the two initials.
        Field initials = avatar.getClass().getDeclaredField("text");
        initials.setAccessible(true);
        assertEquals("EW", initials.get(avatar));
        // drawn: the round shape fills the view
        Bitmap drawn = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(drawn));
        // Samples a point at half the width and one sixth of the height, inside the round shape
        // but above the middle of the view.
        assertEquals(ContextCompat.getColor(activity, R.color.pinkish_grey),
                drawn.getPixel(image.getWidth() / 2, image.getHeight() / 6));
        assertTrue(settings.findViewById(R.id.romanization_container).isShown());
    }

    @Test
    public void aNameWithADoubledOrLeadingSpaceIsShownWordByWord() throws Exception {
        TextView name = (TextView) openSettings().findViewById(R.id.user_name);
        waitUntil(() -> name.getText().length() > 0);

        // Calls the fragment's display method directly with an all-caps name that has a leading
        // and a doubled space; the shown text keeps every space and puts each word in title case.
        dialog(activity, MainSettingsFragment.class).displayUserName(" ELDER  WALKER");

        assertEquals(" Elder  Walker", name.getText().toString());
    }

    @Test
    public void theCardsFollowTheRomanizationSwitch() throws Exception {
        flip(deck(activity).getChildAt(0));
        assertNull(romanizationOfFirstCard(activity));

        View romanization = openSettings().findViewById(R.id.romanization_switch);
        // The switch starts off, so this click turns romanization on and the next click turns it
        // off, which must also reach the romanization cache.
        romanization.performClick();
        waitUntil(() -> romanizationOfFirstCard(activity) != null);
        assertEquals("ohayō gozaimasu", romanizationOfFirstCard(activity));

        romanization.performClick();
        waitUntil(() -> romanizationOfFirstCard(activity) == null);
        assertFalse(app().getApplicationComponent().romanizationCache().showRomanization());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aboutAcknowledgementsAudioSettingsAndFeedbackShowTheirRowsWhole() throws Exception {
        View about = click(openSettings().findViewById(R.id.about), AboutFragment.class);
        assertNoRowWraps(about);
        assertNoRowWraps(click(about.findViewById(R.id.acknowledgement), AcknowledgementFragment.class));
        dialog(activity, AcknowledgementFragment.class).dismiss();
        View audio = click(openSettings().findViewById(R.id.audio_settings), AudioSettingsFragment.class);
        assertNoRowWraps(audio);
        // The audio dialog's settings row leads back to settings, and the feedback dialog is
        // opened from there.
        View settings = click(audio.findViewById(R.id.settings), MainSettingsFragment.class);
        assertNoRowWraps(click(settings.findViewById(R.id.feedback), FeedbackOptionFragment.class));
    }

    @Test
    public void languageOpensTheLanguagePairManager() throws Exception {
        openSettings().findViewById(R.id.locale_label).performClick();
        waitUntil(() -> dialog(activity, ManageLanguagePairFragment.class) != null
                && dialog(activity, ManageLanguagePairFragment.class).isResumed());
        assertNull(dialog(activity, MainSettingsFragment.class));
    }

    @Test
    public void signOutClearsTheUserAndOpensTheLoginPage() throws Exception {
        openSettings().findViewById(R.id.sign_out).performClick();
        UserCache user = app().getApplicationComponent().userCache();
        // The clearing runs in the background while the main thread is still busy with the click,
        // as on a phone; the dismissed dialog's presenter cancels whatever has not started by then.
        for (int i = 0; i < 500 && user.getEmail() != null; i++) {
            // Polls at most 500 times 10 ms, five seconds in all, with real sleeps rather than
            // idling the looper, so the background clearing runs while the main thread has not yet
            // been idled.
            Thread.sleep(10);
        }
        waitUntil(() -> user.getEmail() == null && user.getLanguageUser() == null);

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent must carry the clear-task flag, so the card screen does not remain in
        // the task behind the login page.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(dialog(activity, MainSettingsFragment.class));
    }
}
