/*
 * Robolectric tests of how the relevance search filter matches and ranks cards. search() builds a
 * filter whose callback collects the words of the published cards, gives it the entries, and runs
 * the filter's two steps on the test thread. The tests cover the order of the match tiers, the
 * order inside a tier, duplicate texts, accents, and the empty keyword.
 */
package mtc.android.drill.view.adapter.filter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.CardType;

@RunWith(RobolectricTestRunner.class)
public class RelevanceSearchFilterTest {

    private static CardModel card(String word, String translation, String roman) {
        return CardModel.builder().type(CardType.WORD).word(word).translation(translation)
                .alternateCharacters(roman).audioLocalPath("").audioUrl("")
                .subphrases(new ArrayList<CardModel>()).build();
    }

    /** Runs the filter and returns the words of the published cards, in order. */
    private static List<String> search(String keyword, CardModel... cards) {
        final List<String> words = new ArrayList<>();
        RelevanceSearchFilter filter = new RelevanceSearchFilter(entries -> {
            for (CardModel card : entries) {
                words.add(card.word());
            }
        });
        filter.setEntries(Arrays.asList(cards));
        // Calling performFiltering and publishResults directly, instead of filter(), means the
        // words are collected before search() returns.
        filter.publishResults(keyword, filter.performFiltering(keyword));
        return words;
    }

    @Test
    public void tiersRankFirstWordThenWholeWordThenPrefixThenSubstring() {
        // Matching ignores case, since the keyword "Cat" finds lowercase words. The card dog/perro
        // contains no "cat" anywhere and is left out.
        List<String> words = search("Cat",
                card("concatenate", "x", ""),
                card("category list", "x", ""),
                card("dog", "perro", ""),
                card("the cat sat", "x", ""),
                card("cat food", "x", ""),
                card("gato", "cat", ""));

        assertEquals(Arrays.asList("gato", "cat food", "the cat sat", "category list", "concatenate"), words);
    }

    @Test
    public void withinATierNativeTextLeadsAndMatchedWordsAreSorted() {
        // The card dog/dog is found only through its romanization "cap", and scab only as a
        // substring inside a word.
        List<String> words = search("ca",
                card("scab", "x", ""),
                card("dog", "dog", "cap"),
                card("xyz", "call", ""),
                card("a cat", "x", ""),
                card("cactus", "x", ""),
                card("zebra cab", "x", ""));

        // Prefix matches by native word (ordered by the matched word: cab, cactus, cat), then by
        // translation, then by romanization; then the substring match.
        assertEquals(Arrays.asList("zebra cab", "cactus", "a cat", "xyz", "dog", "scab"), words);
    }

    @Test
    public void cardsWithTheSameTextAreAllFound() {
        List<String> words = search("cat",
                card("cat", "gato", ""),
                card("Cat", "chat", ""),
                card("category", "x", ""),
                card("category", "y", ""));

        // Cards with the same text, or texts differing only in case, are all kept and stay in
        // input order.
        assertEquals(Arrays.asList("cat", "Cat", "category", "category"), words);
    }

    @Test
    public void plainKeywordIgnoresAccentsAccentedKeywordDoesNotAndEmptyFindsNothing() {
        CardModel accented = card("Café noir", "x", "");
        CardModel plain = card("un cafe", "x", "");

        // A plain keyword also matches the accented "Café". An accented keyword matches only the
        // accented text, and an empty keyword publishes no cards.
        assertEquals(Arrays.asList("Café noir", "un cafe"), search("cafe", accented, plain));
        assertEquals(Arrays.asList("Café noir"), search("café", accented, plain));
        assertEquals(new ArrayList<String>(), search("", accented, plain));
    }
}
