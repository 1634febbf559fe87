/*
 * Checks that TranslationEntityMapper skips null entries in a list and maps the others in order.
 */
package mtc.android.drill.data.entity.mapper;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import mtc.android.drill.data.entity.TranslationEntity;
import mtc.android.drill.domain.Translation;

public class TranslationEntityMapperTest {

    @Test
    public void nullEntriesAreDropped() {
        TranslationEntity entity = new TranslationEntity();
        entity.fromName = "English";
        entity.toName = "Chinese";
        entity.fromLocale = "en";
        entity.toLocale = "zh";

        // Nulls on both sides of the one entity leave a single Translation, with the names and
        // codes taken from it.
        List<Translation> list = new TranslationEntityMapper().transform(Arrays.asList(null, entity, null));

        assertEquals(1, list.size());
        assertEquals("Chinese", list.get(0).getToName());
        assertEquals("zh", list.get(0).getToLocale());
    }
}
