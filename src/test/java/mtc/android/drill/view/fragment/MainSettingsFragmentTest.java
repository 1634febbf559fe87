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
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import mtc.android.drill.R;
import mtc.android.drill.SignedInCards;
import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.view.activity.CardContentActivity;
import mtc.android.drill.view.activity.LoginActivity;
import mtc.android.drill.view.manage_language.ManageLanguagePairFragment;

import org.junit.Test;

public class MainSettingsFragmentTest extends SignedInCards {

    /** The deck's cards, laid out as on a screen. */
    static RecyclerView deck(CardContentActivity activity) {
        RecyclerView deck = (RecyclerView) activity.findViewById(R.id.rv_deck);
        deck.measure(0, 0);
        deck.layout(0, 0, 1000, 2000);
        return deck;
    }

    /** A finger's single tap on a deck card, and the time its flip takes. */
    static void flip(View card) {
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String romanizationOfFirstCard(CardContentActivity activity) {
        TextView text = (TextView) deck(activity).getChildAt(0).findViewById(R.id.alternateChar);
        return text == null || !text.isShown() ? null : text.getText().toString();
    }

    @Test
    public void showsTheSignedInUsersCardAndTheRomanizationSwitch() throws Exception {
        View settings = openSettings();
        TextView name = (TextView) settings.findViewById(R.id.user_name);
        waitUntil(() -> name.getText().length() > 0);

        assertEquals("Elder Walker", name.getText().toString());
        assertEquals("Spain Madrid Mission", ((TextView) settings.findViewById(R.id.user_mission)).getText().toString());
        Object avatar = ((ImageView) settings.findViewById(R.id.user_initials)).getDrawable();
        Field initials = avatar.getClass().getDeclaredField("text");
        initials.setAccessible(true);
        assertEquals("EW", initials.get(avatar));
        assertTrue(settings.findViewById(R.id.romanization_container).isShown());
    }

    @Test
    public void theCardsFollowTheRomanizationSwitch() throws Exception {
        flip(deck(activity).getChildAt(0));
        assertNull(romanizationOfFirstCard(activity));

        View romanization = openSettings().findViewById(R.id.romanization_switch);
        romanization.performClick();
        waitUntil(() -> romanizationOfFirstCard(activity) != null);
        assertEquals("ohayō gozaimasu", romanizationOfFirstCard(activity));

        romanization.performClick();
        waitUntil(() -> romanizationOfFirstCard(activity) == null);
        assertFalse(app().getApplicationComponent().romanizationCache().showRomanization());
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
            Thread.sleep(10);
        }
        waitUntil(() -> user.getEmail() == null && user.getLanguageUser() == null);

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(dialog(activity, MainSettingsFragment.class));
    }
}
