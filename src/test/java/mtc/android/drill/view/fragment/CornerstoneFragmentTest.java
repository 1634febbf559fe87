/*
 * Robolectric tests of the cornerstone list that a button on the card screen opens. The tests
 * cover expanding a phrase's subphrases with its arrow, switching a translation between script and
 * romanization with a tap, how a tap on a highlighted subphrase span affects that switch, and the
 * file and speed of the audio button. openCornerstone sets the speed, opens the pair and waits
 * until the list is shown. click clicks a view in a row and then lets the main thread run.
 */
package mtc.android.drill.view.fragment;

import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mtc.android.drill.R;
import mtc.android.drill.utils.ClickSpan;
import mtc.android.drill.view.CardScreen;

import org.junit.Test;

public class CornerstoneFragmentTest extends CardScreen {
    private RecyclerView list;

    private void openCornerstone(String pair) throws Exception {
        // The speed is set before the pair is opened; 1.25 is the value the audio test expects to
        // find in its result string.
        playbackSpeed(1.25f);
        open(pair);
        activity.findViewById(R.id.view_cornerstone_btn).performClick();
        list = (RecyclerView) fragment(CornerstoneFragment.class).getView().findViewById(R.id.recycler_view);
        // The RecyclerView is found right after the button click, but its rows are read only once
        // it is shown; aMoment then adds a further pause before any test touches a row.
        waitUntil(list::isShown);
        aMoment();
    }

    private void click(int position, int view) throws Exception {
        row(list, position).findViewById(view).performClick();
        waitUntil(() -> true);
    }

    @Test
    public void theArrowOpensAndClosesAPhrasesSubphrases() throws Exception {
        openCornerstone(SPANISH);
        assertEquals("Good morning", text(list, 0, R.id.content));
        ViewGroup subphrases = (ViewGroup) row(list, 0).findViewById(R.id.subphrase_container);
        assertFalse(subphrases.isShown());

        click(0, R.id.arrow_button);

        assertTrue(subphrases.isShown());
        assertEquals(1, subphrases.getChildCount());
        View good = subphrases.getChildAt(0);
        assertEquals("good", ((TextView) good.findViewById(R.id.content)).getText().toString());
        assertEquals("buenos", ((TextView) good.findViewById(R.id.translation)).getText().toString());
        click(0, R.id.arrow_button);
        assertFalse(subphrases.isShown());
    }

    @Test
    public void tappingTheTranslationTogglesItsRomanization() throws Exception {
        openCornerstone(JAPANESE);
        assertEquals("hello", text(list, 1, R.id.content));
        assertEquals("こんにちは", text(list, 1, R.id.translation));

        click(1, R.id.translation);
        assertEquals("konnichiwa", text(list, 1, R.id.translation));

        click(1, R.id.translation);
        assertEquals("こんにちは", text(list, 1, R.id.translation));
    }

    @Test
    public void aTapOnTheHighlightedSubphraseLeavesTheNextTranslationTapItsToggle() throws Exception {
        openCornerstone("Russian (from English)");
        TextView content = (TextView) row(list, 0).findViewById(R.id.content);
        assertEquals("Good morning", content.getText().toString());
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickSpan.class)[0].onClick(content);
        waitUntil(() -> true);

        // Even after the span tap, the first tap on the translation must still switch it to its
        // romanization.
        click(0, R.id.translation);

        assertEquals("Dobroye utro", text(list, 0, R.id.translation));
    }

    @Test
    public void theAudioButtonPlaysTheCardsFileAtTheSetSpeed() throws Exception {
        openCornerstone(JAPANESE);

        row(list, 1).findViewById(R.id.audio).performClick();

        // playing reports the file relative to the app's audio folder together with the speed,
        // here konnichiwa.mp3 at the 1.25 set in openCornerstone.
        assertEquals("en_US - ja_JP/konnichiwa.mp3 at 1.25",
                playing(field(fragment(CornerstoneFragment.class).recyclerAdapter, "audioPlayer")));
    }
}
