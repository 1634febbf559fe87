/*
 * Robolectric tests of the about dialog opened from the settings dialog. Each test reaches it
 * through the about helper, then checks that moving on to settings or to acknowledgements leaves
 * no about dialog behind, and that the privacy and terms rows start view intents while the about
 * dialog stays visible. The texts helper turns a view tree into one string, so a test can look for
 * an entry in the acknowledgements list.
 */
package mtc.android.drill.view.fragment;

import static mtc.android.drill.Screens.dialog;
import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import mtc.android.drill.R;
import mtc.android.drill.SignedInCards;

import org.junit.Test;

public class AboutFragmentTest extends SignedInCards {

    /**
     * Every test starts here, so the about dialog is always reached through the settings dialog
     * rather than opened directly.
     */
    private View about() throws Exception {
        return click(openSettings().findViewById(R.id.about), AboutFragment.class);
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
        // A condition that is already true makes this a bare pause between the two clicks;
        // getNextStartedActivity removes each intent as it reads it, so each click's intent is
        // read right after that click.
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

    /**
     * Depth first: a TextView gives its own text, a ViewGroup gives each child's text followed by
     * a newline, and any other view gives an empty string; a group holding a TextView "a" and an
     * ImageView gives "a\n\n".
     */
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
