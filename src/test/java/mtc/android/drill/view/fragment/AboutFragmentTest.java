package mtc.android.drill.view.fragment;

import static mtc.android.drill.Screens.dialog;
import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import mtc.android.drill.BackEnd;
import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.view.activity.CardContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class AboutFragmentTest extends BackEnd {

    private ActivityController<CardContentActivity> controller;
    private CardContentActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.signIn("member-1");
        controller = Screens.cardsOf("Japanese (from English)");
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Clicks the view and returns the dialog it leads to, once that shows alone. */
    private <T extends DialogFragment> View click(View view, Class<T> next) throws Exception {
        view.performClick();
        waitUntil(() -> dialog(activity, next) != null && dialog(activity, next).isResumed());
        return dialog(activity, next).getView();
    }

    private View about() throws Exception {
        return click(MainSettingsFragmentTest.openSettings(activity).findViewById(R.id.about), AboutFragment.class);
    }

    @Test
    public void aboutOpensFromSettingsAndLeadsBackToThem() throws Exception {
        View about = about();
        assertNull(dialog(activity, MainSettingsFragment.class));

        click(about.findViewById(R.id.settings), MainSettingsFragment.class);
        assertNull(dialog(activity, AboutFragment.class));
    }

    @Test
    public void privacyPolicyAndTermsOpenInTheBrowser() throws Exception {
        View about = about();
        about.findViewById(R.id.privacy_policy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        waitUntil(() -> true);
        about.findViewById(R.id.rights_use_info).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://www.maker.example/legal/privacy?lang=eng&_r=1", privacy.getDataString());
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://www.maker.example/legal/terms?lang=eng&_r=1", terms.getDataString());
        assertTrue(dialog(activity, AboutFragment.class).isVisible());
    }

    @Test
    public void acknowledgementsOpenFromAboutAndLeadBackToIt() throws Exception {
        View acknowledgements = click(about().findViewById(R.id.acknowledgement), AcknowledgementFragment.class);
        assertNull(dialog(activity, AboutFragment.class));
        assertTrue(texts(acknowledgements).contains("Butter Knife"));

        click(acknowledgements.findViewById(R.id.about), AboutFragment.class);
        assertNull(dialog(activity, AcknowledgementFragment.class));
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }
}
