/*
 * Drives SearchPresenter, WordsTabPresenter and PhrasesTabPresenter through the default EventBus
 * and records each view call together with whether it ran on the main looper. A sticky
 * SearchTabEvent holding one word card and one phrase card is posted before each presenter
 * resumes, so delivery happens while the presenter registers, and pause follows at once. clearBus
 * drops sticky events after every test so none carries into the next.
 */
package mtc.android.drill.presenter;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mtc.android.drill.event.SearchTabEvent;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.CardType;
import mtc.android.drill.view.SearchTabView;
import mtc.android.drill.view.SearchableTabView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search screen's presenters and the pair's cards, which the card screen posts as a sticky event. */
@RunWith(RobolectricTestRunner.class)
public class SearchTabPresentersTest {

    /** What reached the views, each with the thread it reached them on. */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Only the two romanization setters record anything; setTextQueryResult is ignored, so the
     * expected lists contain no query entries.
     */
    private final SearchTabView searchView = new SearchTabView() {
        @Override public void setRomanizationForWords(boolean display) {
            record("words romanized " + display);
        }

        @Override public void setRomanizationForPhrases(boolean display) {
            record("phrases romanized " + display);
        }

        @Override public void setTextQueryResult(int queryResult, String query, boolean filter) {
        }
    };

    /**
     * Appends " on main" when the calling thread's looper is the main looper and " off main"
     * otherwise, e.g. "words 1 on main" for a words tab rendering one card.
     */
    private void record(String call) {
        calls.add(call + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " off main"));
    }

    /**
     * Each tab records only renderEntries, as its name followed by the number of models it was
     * given.
     */
    private SearchableTabView tab(final String name) {
        return new SearchableTabView() {
            @Override public void renderEntries(List<CardModel> models) {
                record(name + " " + models.size());
            }

            @Override public void filterAdapter(String query) {
            }

            @Override public void updateEntry(String id) {
            }

            @Override public String getTabTitle() {
                return name;
            }

            @Override public void setRomanization(boolean enabled) {
            }

            @Override public void stopAudioPlayback() {
            }
        };
    }

    /**
     * Word and translation are the same text, the audio paths are empty and subphrases is an empty
     * list, so the cards carry no audio and no children.
     */
    private static CardModel card(CardType type, String word, String roman) {
        return CardModel.builder().type(type).word(word).translation(word).alternateCharacters(roman)
                .audioLocalPath("").audioUrl("").subphrases(new ArrayList<CardModel>()).build();
    }

    @After
    public void clearBus() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The card screen has posted a pair's search event; the presenter then registers, as its tab resumes. */
    private void registerAfterThePairsEvent(Presenter presenter) {
        // Posted again for each presenter; a sticky post replaces the earlier sticky event of the
        // same class, so every registration sees the same pair.
        EventBus.getDefault().postSticky(SearchTabEvent.create(true, Arrays.asList(
                card(CardType.WORD, "駅", "eki"), card(CardType.PHRASE, "駅はどこですか？", "eki wa doko desu ka?"))));
        presenter.resume();
        presenter.pause();
    }

    @Test
    public void theSearchViewAndItsTabsGetThePairOnTheMainThreadAsTheyRegister() {
        SearchPresenter search = new SearchPresenter();
        search.setView(searchView);
        WordsTabPresenter words = new WordsTabPresenter();
        words.setView(tab("words"));
        PhrasesTabPresenter phrases = new PhrasesTabPresenter();
        phrases.setView(tab("phrases"));

        registerAfterThePairsEvent(search);
        registerAfterThePairsEvent(words);
        registerAfterThePairsEvent(phrases);

        // The order follows registration order: search sets both romanization flags to true
        // because the pair has romanized words and phrases, then each tab gets one card.
        assertEquals(Arrays.asList("words romanized true on main", "phrases romanized true on main",
                "words 1 on main", "phrases 1 on main"), calls);
    }

    @Test
    public void aRomanizedPairWithoutPhrasesOffersRomanizationForItsWordsOnly() {
        SearchPresenter search = new SearchPresenter();
        search.setView(searchView);

        // Called directly rather than through the bus, on the test's main thread; because the pair
        // holds only a word card, phrase romanization comes out false.
        search.onSearchTabEvent(SearchTabEvent.create(true, Arrays.asList(card(CardType.WORD, "駅", "eki"))));

        assertEquals(Arrays.asList("words romanized true on main", "phrases romanized false on main"), calls);
    }
}
