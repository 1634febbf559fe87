/*
 * Tests LocaleDataSource against a real SQLite database in Robolectric's application. Each test
 * opens a new helper and closes it afterwards, and saves locales built from Fixtures. Lookups
 * return Observables, which the tests read with toBlocking.
 */
package mtc.android.drill.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mtc.android.drill.data.Fixtures;
import mtc.android.drill.data.cache.serializer.LocaleSerializer;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper;
import mtc.android.drill.domain.Locale;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class LocaleDataSourceTest {
    private MySQLiteHelper helper;
    private LocaleDataSource source;

    @Before
    public void open() {
        helper = new MySQLiteHelper(RuntimeEnvironment.getApplication());
        source = new LocaleDataSource(helper, new LocaleSerializer(), new LocaleEntityMapper());
    }

    @After
    public void close() {
        helper.close();
    }

    /**
     * checkRecord emits a single Boolean for the ordered pair of from and to names.
     */
    private boolean has(String from, String to) {
        return source.checkRecord(from, to).toBlocking().single();
    }

    private List<Locale> all() {
        return source.getLocales().toBlocking().single();
    }

    @Test
    public void savedPairReadsBackAsDomainLocale() {
        // save returns the new row id directly, not an Observable.
        long id = source.save("English", "Chinese", Fixtures.locale("en", "zh"));

        Locale locale = source.getLocale("English", "Chinese").toBlocking().single();
        assertTrue(id > 0);
        // The domain Locale carries the row id that save returned, and its audio flag starts out
        // false.
        assertEquals(id, locale.getId());
        assertFalse(locale.isAudioDownloadComplete());
        assertEquals("English", locale.getFromName());
        assertEquals("Chinese", locale.getToName());
        // toString joins the two locale codes with " - ", the same form the audio directory name
        // takes in AudioResourcesDataRepositoryTest.
        assertEquals("en - zh", locale.toString());
        // The first card of the first subtask is the phrase "Hello", not the first word, because
        // the mapper puts phrases before words.
        assertEquals("Hello", locale.getData().get("pronounsWords").get(0).getSubtasks().get(0)
                .getCards().get(0).getWord());
        assertEquals(Collections.singletonList(locale), all());
    }

    @Test
    public void checkRecordMatchesFromAndToNames() {
        source.save("English", "Chinese", Fixtures.locale("en", "zh"));

        assertTrue(has("English", "Chinese"));
        // The match is direction-sensitive: the same two names in reverse order find nothing.
        assertFalse(has("Chinese", "English"));
        assertFalse(has("English", "Spanish"));
        TestSubscriber<Boolean> found = new TestSubscriber<>();
        source.checkRecord("English", "Chinese").subscribe(found);
        found.awaitTerminalEvent();
        // The answer arrives on a thread other than the caller's, so checkRecord subscribes on a
        // background scheduler.
        assertNotSame(Thread.currentThread(), found.getLastSeenThread());
    }

    @Test
    public void aPairWithNoRowGivesNoLocale() {
        source.save("English", "Chinese", Fixtures.locale("en", "zh"));

        // singleOrDefault passes whether a missing pair gives an empty Observable or one that
        // emits null. The test only requires that no locale is returned.
        assertNull(source.getLocale("English", "Spanish").toBlocking().singleOrDefault(null));
    }

    @Test
    public void deleteRemovesEveryRowOfThePairAndNothingElse() {
        source.save("English", "Chinese", Fixtures.locale("en", "zh"));
        source.save("English", "Chinese", Fixtures.locale("en", "zh"));
        source.save("English", "Spanish", Fixtures.locale("en", "es"));

        // The id 999 matches no row, yet both Chinese rows disappear, so deleteItems matches rows
        // by from and to names and not by id.
        source.deleteItems(Collections.singletonList(
                new Locale(999, false, "English", "Chinese", "en", "zh", null)));

        assertFalse(has("English", "Chinese"));
        List<Locale> left = all();
        assertEquals(1, left.size());
        assertEquals("Spanish", left.get(0).getToName());
        TestSubscriber<Object> deleted = new TestSubscriber<>();
        // delete takes the domain Locales that were read back and reports completion once their
        // rows are gone.
        source.delete(left).subscribe(deleted);
        deleted.assertCompleted();
        assertTrue(all().isEmpty());
    }

    @Test
    public void audioCompleteFlagDecidesIncompleteAndUsableLocales() {
        // Relies on each test starting with an empty database. With no rows, hasUsableLocale is
        // false.
        assertTrue(all().isEmpty());
        assertFalse(source.hasUsableLocale());
        long zh = source.save("English", "Chinese", Fixtures.locale("en", "zh"));
        source.save("English", "Spanish", Fixtures.locale("en", "es"));
        assertEquals(2, source.getIncompleteLocales().size());
        assertFalse(source.hasUsableLocale());

        // The row id is passed as a String. Afterwards only the Chinese row counts as complete, so
        // Spanish is the one incomplete locale left and one usable locale now exists.
        source.setAudioDownloadCompleted(String.valueOf(zh));

        List<Locale> incomplete = source.getIncompleteLocales();
        assertEquals(1, incomplete.size());
        assertEquals("Spanish", incomplete.get(0).getToName());
        assertTrue(source.hasUsableLocale());
        assertTrue(source.getLocale("English", "Chinese").toBlocking().single().isAudioDownloadComplete());
    }
}
