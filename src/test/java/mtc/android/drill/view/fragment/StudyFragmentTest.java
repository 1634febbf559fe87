/*
 * Drives the study screen of the Japanese deck, opened from the card screen at a playback speed of
 * 1.5. Each test taps, drags or shuffles the card list and then checks the page counter, the
 * adapter's current position, the text shown and the audio player's report. The helpers read the
 * adapter's "entries" and "audioPlayer" fields by name through field, so renaming either field
 * breaks these tests.
 */
package mtc.android.drill.view.fragment;

import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mtc.android.drill.R;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.view.CardScreen;

import org.junit.Before;
import org.junit.Test;

public class StudyFragmentTest extends CardScreen {
    private StudyFragment study;
    private RecyclerView cards;

    @Before
    public void openStudy() throws Exception {
        // The speed is set before the screen opens, which is why the audio tests expect "at 1.5"
        // at the end of the player's report.
        playbackSpeed(1.5f);
        open(JAPANESE);
        activity.findViewById(R.id.view_study_btn).performClick();
        study = fragment(StudyFragment.class);
        cards = study.recyclerView;
        // Rows are read from the list only after it is shown.
        waitUntil(cards::isShown);
        aMoment();
    }

    /** Flips the first card, as a tap does, and waits until its translation shows. */
    private void flipGoodMorning() throws Exception {
        row(cards, 0).performClick();
        waitUntil(() -> text(cards, 0, R.id.content).equals("おはようございます"));
    }

    private String playing() throws Exception {
        // The report is the file path followed by "at" and the speed, or "" when nothing plays, as
        // the assertions below expect.
        return playing(field(study.adapter, "audioPlayer"));
    }

    @Test
    public void aSwipeShowsTheNextCardAndStopsTheAudio() throws Exception {
        flipGoodMorning();
        row(cards, 0).findViewById(R.id.audio).performClick();
        assertEquals("en_US - ja_JP/ohayo.mp3 at 1.5", playing());

        // A drag across the list, after which the audio started above must have stopped and the
        // second of the four cards must be current.
        drag(cards, 200, 0);

        assertEquals("", playing());
        waitUntil(() -> study.pageCounter.getText().toString().equals("2/4"));
        assertEquals(1, study.adapter.getCurrentItemPosition());
        assertEquals("hello", text(cards, 1, R.id.content));
    }

    @Test
    public void aDragLetGoWithoutAFlingKeepsTheCardCurrentWhileItSnapsBack() throws Exception {
        // The finger drags the card 100 px, holds still, then lifts: no fling.
        long t = SystemClock.uptimeMillis();
        // The finger starts at 80% of the width and half the height. Ten moves of 10 px, 10 ms
        // apart, bring it to x - 100 at t + 100.
        float x = cards.getWidth() * 0.8f, y = cards.getHeight() / 2f;
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - 10 * i, y, 0));
        }
        // A last move at the same x, 500 ms later, means the finger held still. The speed at
        // lift-off is therefore about zero and no fling starts.
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x - 100, y, 0));

        // Checked at once, with no wait, so the counter and position are read while the card is
        // still snapping back.
        assertEquals("1/4", study.pageCounter.getText().toString());
        assertEquals(0, study.adapter.getCurrentItemPosition());
    }

    @Test
    public void aTapFlipsTheCardToItsTranslation() throws Exception {
        // Before the tap, the card shows its English side.
        assertEquals("Good morning", text(cards, 0, R.id.content));

        flipGoodMorning();

        assertTrue(row(cards, 0).findViewById(R.id.audio).isShown());
    }

    @Test
    public void theAudioButtonPlaysTheCardsFileAtTheSetSpeed() throws Exception {
        flipGoodMorning();

        row(cards, 0).findViewById(R.id.audio).performClick();

        assertEquals("en_US - ja_JP/ohayo.mp3 at 1.5", playing());
    }

    @Test
    public void shuffleReordersTheSameCardsFromTheFirstAndLeavesTheDeck() throws Exception {
        // The deck fragment's own list is recorded as well, to show later that shuffling reorders
        // only the study adapter.
        List<String> before = words(study.adapter);
        List<String> deck = words(fragment(DeckFragment.class).recyclerAdapter);

        // A shuffle can leave the order unchanged, so it is retried up to 20 times until the words
        // differ. waitUntil(() -> true) between clicks lets the click debounce end.
        for (int i = 0; i < 20 && words(study.adapter).equals(before); i++) {
            activity.findViewById(R.id.view_shuffle_btn).performClick();
            waitUntil(() -> true);
        }

        List<String> after = words(study.adapter);
        assertNotEquals(before, after);
        // The sorted copies are equal only if both lists hold the same words with the same
        // repeats.
        assertEquals(sorted(before), sorted(after));
        assertEquals("1/4", study.pageCounter.getText().toString());
        // The first row shown must match the new first entry, which proves the view was bound
        // again after the shuffle.
        assertEquals(after.get(0), text(cards, 0, R.id.content));
        assertEquals(deck, words(fragment(DeckFragment.class).recyclerAdapter));
    }

    /** The words of the cards the adapter holds, in its order. */
    @SuppressWarnings("unchecked")
    private static List<String> words(Object adapter) throws Exception {
        List<String> words = new ArrayList<>();
        // The cast is unchecked, hence the suppression. An element that is not a CardModel would
        // throw ClassCastException here.
        for (CardModel card : (List<CardModel>) field(adapter, "entries")) words.add(card.word());
        return words;
    }

    private static List<String> sorted(List<String> words) {
        // Sorts a copy so that the caller's list keeps its order.
        List<String> sorted = new ArrayList<>(words);
        Collections.sort(sorted);
        return sorted;
    }
}
