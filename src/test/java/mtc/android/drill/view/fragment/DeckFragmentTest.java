/*
 * Robolectric tests of the deck list on the card screen for the Japanese pair at a playback speed
 * of 0.75. A tap flips a card to its translation and plays it, the audio button replays the file
 * at the set speed, a click on a view kept from before a rebind leaves the card flipped, a double
 * tap opens the same card in study, and entering search stops the audio. The before method opens
 * the deck for each test and keeps its RecyclerView. The audio player is read by reflection from
 * the adapter's audioPlayer field.
 */
package mtc.android.drill.view.fragment;

import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import mtc.android.drill.R;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.view.CardScreen;

import org.junit.Before;
import org.junit.Test;

public class DeckFragmentTest extends CardScreen {
    private RecyclerView deck;

    @Before
    public void openDeck() throws Exception {
        playbackSpeed(0.75f);
        open(JAPANESE);
        deck = fragment(DeckFragment.class).recyclerView;
    }

    private Object audioPlayer() throws Exception {
        return field(fragment(DeckFragment.class).recyclerAdapter, "audioPlayer");
    }

    private void flipHello() throws Exception {
        // Row 1 holds hello; the flip counts as done only once the content reads こんにちは, so callers
        // can rely on the flipped state.
        tap(row(deck, 1));
        waitUntil(() -> text(deck, 1, R.id.content).equals("こんにちは"));
    }

    @Test
    public void aTapFlipsTheCardToItsTranslationAndPlaysIt() throws Exception {
        assertEquals("hello", text(deck, 1, R.id.content));

        flipHello();

        assertTrue(row(deck, 1).findViewById(R.id.audio).isShown());
        assertTrue(((AudioPlayer) audioPlayer()).getCurrentPlayingAudioFilename()
                .endsWith("en_US - ja_JP/konnichiwa.mp3"));
        tap(row(deck, 1));
        waitUntil(() -> text(deck, 1, R.id.content).equals("hello"));
    }

    @Test
    public void theAudioButtonPlaysTheCardsFileAtTheSetSpeed() throws Exception {
        flipHello();

        row(deck, 1).findViewById(R.id.audio).performClick();

        assertEquals("en_US - ja_JP/konnichiwa.mp3 at 0.75", playing(audioPlayer()));
    }

    @Test
    public void theAudioButtonTappedWhileTheDeckRebindsIsLetGo() throws Exception {
        flipHello();
        View audio = row(deck, 1).findViewById(R.id.audio);
        // The audio view was taken before the adapter was told its data changed, so the click
        // lands on a view the list may be rebinding.
        fragment(DeckFragment.class).recyclerAdapter.notifyDataSetChanged();

        audio.performClick();

        waitUntil(() -> text(deck, 1, R.id.content).equals("こんにちは"));
    }

    @Test
    public void aDoubleTapOpensThatCardInStudy() throws Exception {
        // Row 2 is the third of four cards, so study must rest on position 2 and its counter,
        // which counts from one, must read 3/4.
        doubleTap(row(deck, 2));

        StudyFragment study = fragment(StudyFragment.class);
        waitUntil(() -> study.recyclerView.isShown() && !deck.isShown());
        assertEquals(2, ((LinearLayoutManager) study.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals("goodbye", text(study.recyclerView, 2, R.id.content));
        assertEquals("3/4", study.pageCounter.getText().toString());
        row(study.recyclerView, 2).performClick();
        waitUntil(() -> text(study.recyclerView, 2, R.id.content).equals("さようなら"));
    }

    @Test
    public void leavingTheCardsForSearchStopsTheirAudio() throws Exception {
        flipHello();
        row(deck, 1).findViewById(R.id.audio).performClick();
        assertEquals("en_US - ja_JP/konnichiwa.mp3 at 0.75", playing(audioPlayer()));

        activity.findViewById(R.id.action_search).performClick();

        // An empty string from playing means no file is playing any more.
        assertEquals("", playing(audioPlayer()));
    }
}
