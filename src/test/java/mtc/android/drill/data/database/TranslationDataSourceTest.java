/*
 * Checks that TranslationDataSource lists the translations that were saved, leaving out any pair
 * that already has a locale row with the same from and to names in the same order. JUnit creates a
 * new instance for each test, so each test gets its own helper.
 */
package mtc.android.drill.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mtc.android.drill.data.Fixtures;
import mtc.android.drill.data.cache.serializer.LocaleSerializer;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper;
import mtc.android.drill.domain.Translation;

@RunWith(RobolectricTestRunner.class)
public class TranslationDataSourceTest {
    private final MySQLiteHelper helper = new MySQLiteHelper(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        helper.close();
    }

    @Test
    public void listsOnlyPairsNotYetSavedAsLocales() {
        TranslationDataSource translations = new TranslationDataSource(helper);
        LocaleDataSource locales = new LocaleDataSource(helper, new LocaleSerializer(), new LocaleEntityMapper());
        assertFalse(translations.containsRecords().toBlocking().single());

        // save returns an action, and call runs it straight away on the given list.
        translations.save().call(Arrays.asList(new Translation("English", "Chinese", "en", "zh"),
                new Translation("English", "Spanish", "en", "es")));
        assertTrue(translations.containsRecords().toBlocking().single());
        assertEquals(2, translations.getTranslations().toBlocking().single().size());

        locales.save("English", "Chinese", Fixtures.locale("en", "zh"));
        // The Spanish locale goes from Spanish to English. It therefore does not hide the English
        // to Spanish translation, and that translation is the one left.
        locales.save("Spanish", "English", Fixtures.locale("es", "en"));

        List<Translation> left = translations.getTranslations().toBlocking().single();
        assertEquals(1, left.size());
        assertEquals("Spanish", left.get(0).getToName());
        assertEquals("es", left.get(0).getToLocale());
    }
}
