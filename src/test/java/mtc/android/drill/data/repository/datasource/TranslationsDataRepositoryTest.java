/*
 * Checks that the translations repository asks a local HTTP server for the translation list while
 * its table is empty, and afterwards serves the stored rows without another request. The server's
 * canned bodies and its request log are the state the assertions read. Each test gets a fresh
 * SQLite helper, which is closed after the test.
 */
package mtc.android.drill.data.repository.datasource;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mtc.android.drill.data.database.MySQLiteHelper;
import mtc.android.drill.data.database.TranslationDataSource;
import mtc.android.drill.data.entity.mapper.TranslationEntityMapper;
import mtc.android.drill.data.service.TranslationService;
import mtc.android.drill.domain.Translation;

@RunWith(RobolectricTestRunner.class)
public class TranslationsDataRepositoryTest {
    private final MySQLiteHelper helper = new MySQLiteHelper(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        helper.close();
    }

    @Test
    public void asksTheServerOnlyWhileTheTableIsEmpty() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // The JSON is written with single quotes and turned into double quotes by replace. It
            // gives two pairs: English to Chinese and English to Spanish.
            server.bodies.put("/translations", ("[{'fromName':'English','toName':'Chinese','fromLocale':'en','toLocale':'zh'},"
                    + "{'fromName':'English','toName':'Spanish','fromLocale':'en','toLocale':'es'}]").replace('\'', '"'));
            TranslationsDataRepository repository = new TranslationsDataRepository(
                    server.service(TranslationService.class), new TranslationEntityMapper(), new TranslationDataSource(helper));

            List<Translation> fetched = repository.translations().toBlocking().single();
            assertEquals(1, server.requests.size());
            // Clearing the canned bodies means a second request could not return the list, so a
            // second result of two items can only come from the table.
            server.bodies.clear();
            List<Translation> stored = repository.translations().toBlocking().single();

            assertEquals(1, server.requests.size());
            assertEquals(2, fetched.size());
            assertEquals(2, stored.size());
            // The stored rows come back in the order the server sent them: index 0 is Chinese and
            // index 1 is Spanish.
            assertEquals("Chinese", stored.get(0).getToName());
            assertEquals("es", stored.get(1).getToLocale());
        }
    }
}
