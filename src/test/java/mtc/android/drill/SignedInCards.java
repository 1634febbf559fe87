package mtc.android.drill;

import static mtc.android.drill.Screens.dialog;
import static mtc.android.drill.Screens.waitUntil;

import android.app.DialogFragment;
import android.view.View;

import mtc.android.drill.view.activity.CardContentActivity;
import mtc.android.drill.view.fragment.MainSettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** Tests that start on the member's card screen with the Japanese pair downloaded. */
public abstract class SignedInCards extends BackEnd {
    protected ActivityController<CardContentActivity> controller;
    protected CardContentActivity activity;

    @Before
    public void openCards() throws Exception {
        // Sign-in comes first, because cardsOf expects a signed-in user.
        Screens.signIn("member-1");
        controller = Screens.cardsOf("Japanese (from English)");
        activity = controller.get();
    }

    @After
    public void closeCards() {
        // Takes the activity to the end of its lifecycle, so nothing of it runs into the next
        // test.
        controller.pause().stop().destroy();
    }

    /** Clicks the view and returns the dialog it leads to, once that has come up. */
    protected <T extends DialogFragment> View click(View view, Class<T> next) throws Exception {
        view.performClick();
        // Waits for resumed, not just added, so the dialog's view exists and is showing.
        waitUntil(() -> dialog(activity, next) != null && dialog(activity, next).isResumed());
        return dialog(activity, next).getView();
    }

    /** Settings from the toolbar menu. */
    protected View openSettings() throws Exception {
        // Calls the menu handler directly rather than opening the menu.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        waitUntil(() -> dialog(activity, MainSettingsFragment.class) != null
                && dialog(activity, MainSettingsFragment.class).isResumed());
        return dialog(activity, MainSettingsFragment.class).getView();
    }
}
