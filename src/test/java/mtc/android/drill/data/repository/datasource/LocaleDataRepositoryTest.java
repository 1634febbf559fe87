/*
 * Checks that the locale repository can mark one pair's audio complete and delete another pair
 * before its locale list has ever been read. It uses a real SQLite helper under Robolectric. Two
 * pairs are saved straight through the data source, and their ids and domain models are kept. Both
 * changes then go through the repository, and the list it finally returns must reflect both of
 * them.
 */
package mtc.android.drill.data.repository.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mtc.android.drill.data.Fixtures;
import mtc.android.drill.data.cache.serializer.LocaleSerializer;
import mtc.android.drill.data.database.LocaleDataSource;
import mtc.android.drill.data.database.MySQLiteHelper;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper;
import mtc.android.drill.domain.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleDataRepositoryTest {

    @Test
    public void markingAudioCompleteAndDeletingWorkBeforeTheListIsLoaded() {
        MySQLiteHelper helper = new MySQLiteHelper(RuntimeEnvironment.getApplication());
        LocaleEntityMapper mapper = new LocaleEntityMapper();
        LocaleDataSource dataSource = new LocaleDataSource(helper, new LocaleSerializer(), mapper);
        long chinese = dataSource.save("English", "Chinese", Fixtures.locale("en", "zh"));
        dataSource.save("English", "Spanish", Fixtures.locale("en", "es"));
        Locale spanish = dataSource.getLocale("English", "Spanish").toBlocking().single();
        // The repository gets the app's files directory with a trailing slash and the same mapper
        // and data source as above. Null fills its other two constructor slots.
        LocaleDataRepository repository = new LocaleDataRepository(
                RuntimeEnvironment.getApplication().getFilesDir() + "/", mapper, null, dataSource, null);

        // Each toBlocking().single() blocks until that operation emits, so the audio flag and the
        // deletion are both done before the list is read.
        repository.setLocaleAudioDownloadCompleted(chinese).toBlocking().single();
        repository.delete(Collections.singletonList(spanish)).toBlocking().single();

        // Only the Chinese pair should remain, with its id unchanged and its audio flag set.
        List<Locale> left = repository.locales().toBlocking().single();
        assertEquals(1, left.size());
        assertEquals(chinese, left.get(0).getId());
        assertTrue(left.get(0).isAudioDownloadComplete());
        helper.close();
    }
}
