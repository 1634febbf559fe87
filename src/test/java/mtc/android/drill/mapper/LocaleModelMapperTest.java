/*
 * Checks how the locale model mapper turns domain locales built from a shared fixture into view
 * models. It covers local audio paths under a fixed files root, card types, romanization,
 * alternate characters and the order of a list. locale() builds a domain Locale through the entity
 * mapper, with the audio flag false. cards() picks the cards of the first subtask of the first
 * "Pronouns Words" category, so both tests read the same fixture cards.
 */
package mtc.android.drill.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mtc.android.drill.data.Fixtures;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper;
import mtc.android.drill.domain.Locale;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.CardType;
import mtc.android.drill.model.CategoryModel;
import mtc.android.drill.model.LocaleModel;

@RunWith(RobolectricTestRunner.class)
public class LocaleModelMapperTest {
    /**
     * Root for local audio. Each pair gets its own folder under it named "from - to", such as "en
     * - zh", joined to the file name by File.separator.
     */
    private static final String FILES = "/data/files/Drill/";
    private final LocaleModelMapper mapper = new LocaleModelMapper(FILES);

    private static Locale locale(long id, String toName, String to) {
        return new LocaleEntityMapper().transform(id, false, "English", toName, Fixtures.locale("en", to));
    }

    private static List<CardModel> cards(LocaleModel model) {
        List<CategoryModel> categories = model.content().get("Pronouns Words");
        return categories.get(0).getSubtasks().get(0).getCardsCollection();
    }

    @Test
    public void cardsGetLocalAudioPathsTypesAndRomanization() {
        List<CardModel> cards = cards(mapper.transform(locale(1, "Chinese", "zh")));

        CardModel phrase = cards.get(0);
        assertEquals(CardType.PHRASE, phrase.type());
        // audioUrl keeps the server path, while audioLocalPath joins the root, the pair folder and
        // the file name. So /audio/zh/nihao.mp3 becomes FILES + "en - zh" + separator +
        // "nihao.mp3".
        assertEquals(FILES + "en - zh" + File.separator + "nihao.mp3", phrase.audioLocalPath());
        assertEquals("/audio/zh/nihao.mp3", phrase.audioUrl());
        // A blank translation falls back to the romanization.
        assertEquals("ni hao", phrase.translation());
        assertTrue(phrase.hasRomanization());
        CardModel sub = phrase.subphrases().get(0);
        assertEquals(FILES + "en - zh" + File.separator + "ni.mp3", sub.audioLocalPath());
        assertEquals(CardType.WORD, sub.type());
        // The subphrase is typed WORD, has no romanization, and gives an empty string rather than
        // null for its alternate characters.
        assertFalse(sub.hasRomanization());
        assertEquals("", sub.alternateCharacters());
        assertEquals(CardType.WORD, cards.get(1).type());
        // The second card is a word whose alternate characters are filled in.
        assertEquals("wǒ", cards.get(1).alternateCharacters());
    }

    @Test
    public void listIsSortedByTargetNameAndEachLocaleKeepsItsOwnAudioFolder() {
        // Given Spanish before Chinese, the mapper returns Chinese first, sorting by target name.
        List<LocaleModel> models = mapper.transform(Arrays.asList(locale(1, "Spanish", "es"), locale(2, "Chinese", "zh")));

        assertEquals("Chinese", models.get(0).toName());
        assertEquals("Spanish", models.get(1).toName());
        // The same fixture file wo.mp3 lands in a different folder for each pair, so two pairs
        // never share local audio.
        assertEquals(FILES + "en - zh" + File.separator + "wo.mp3", cards(models.get(0)).get(1).audioLocalPath());
        assertEquals(FILES + "en - es" + File.separator + "wo.mp3", cards(models.get(1)).get(1).audioLocalPath());
    }
}
