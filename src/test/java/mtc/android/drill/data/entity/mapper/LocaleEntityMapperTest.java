/*
 * Checks how LocaleEntityMapper turns the fixture's two words and one phrase into cards.
 */
package mtc.android.drill.data.entity.mapper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import mtc.android.drill.data.Fixtures;
import mtc.android.drill.domain.Card;
import mtc.android.drill.domain.Locale;

public class LocaleEntityMapperTest {

    @Test
    public void phrasesComeFirstAndKeepTheirSubphrases() {
        // The arguments are the row id, the audio-complete flag and the from and to names,
        // followed by the parsed entity.
        Locale locale = new LocaleEntityMapper().transform(7, true, "English", "Chinese", Fixtures.locale("en", "zh"));

        List<Card> cards = locale.getData().get("pronounsWords").get(0).getSubtasks().get(0).getCards();
        // Three cards: first the phrase "Hello", marked Card.PHRASE, then the words in fixture
        // order.
        assertEquals(3, cards.size());
        assertEquals("Hello", cards.get(0).getWord());
        assertEquals(Card.PHRASE, cards.get(0).getType());
        assertEquals("I", cards.get(1).getWord());
        assertEquals("we", cards.get(2).getWord());
        assertEquals(1, cards.get(0).getSubphraseList().size());
        // A subphrase keeps its own audio path. A word gets an empty subphrase list, not null.
        assertEquals("/audio/zh/ni.mp3", cards.get(0).getSubphraseList().get(0).getToAudio());
        assertEquals(0, cards.get(1).getSubphraseList().size());
    }
}
