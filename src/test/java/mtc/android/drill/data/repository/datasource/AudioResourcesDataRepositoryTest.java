/*
 * Runs AudioResourcesDataRepository against a LocalServer and a real locale row. The fixture
 * locale names four audio files: wo, women, nihao and ni. Each test puts some of them in the
 * locale's directory, serves others, and collects everything queue emits for one
 * IncompleteLocaleAudioDownload. The tests then check which paths were requested, the success and
 * progress of each emitted result, and the files on disk.
 */
package mtc.android.drill.data.repository.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mtc.android.drill.data.Fixtures;
import mtc.android.drill.data.cache.serializer.LocaleSerializer;
import mtc.android.drill.data.database.LocaleDataSource;
import mtc.android.drill.data.database.MySQLiteHelper;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper;
import mtc.android.drill.data.service.AudioService;
import mtc.android.drill.domain.AudioResourceDownload;
import mtc.android.drill.domain.IncompleteLocaleAudioDownload;

@RunWith(RobolectricTestRunner.class)
public class AudioResourcesDataRepositoryTest {
    private MySQLiteHelper helper;
    private LocalServer server;
    private AudioResourcesDataRepository repository;
    private File dir;
    private long localeId;

    @Before
    public void setUp() throws IOException {
        helper = new MySQLiteHelper(RuntimeEnvironment.getApplication());
        LocaleEntityMapper mapper = new LocaleEntityMapper();
        LocaleDataSource dataSource = new LocaleDataSource(helper, new LocaleSerializer(), mapper);
        localeId = dataSource.save("English", "Chinese", Fixtures.locale("en", "zh"));
        // The directory name "en - zh" matches the locale's toString, under Drill in the app's
        // files directory.
        String filesDir = RuntimeEnvironment.getApplication().getFilesDir() + File.separator + "Drill" + File.separator;
        dir = new File(filesDir + "en - zh");
        server = new LocalServer();
        repository = new AudioResourcesDataRepository(server.service(AudioService.class),
                new LocaleDataRepository(filesDir, mapper, null, dataSource, null));
    }

    @After
    public void tearDown() {
        server.close();
        helper.close();
    }

    private List<AudioResourceDownload> queue() {
        // toList gathers every AudioResourceDownload the queue emits before the test inspects any
        // of them.
        return repository.queue(Collections.singletonList(new IncompleteLocaleAudioDownload(localeId, dir.getPath())))
                .toList().toBlocking().single();
    }

    /**
     * Writes "old" into each named file so that the repository treats the file as already present.
     * Reading the file back later shows whether it was overwritten.
     */
    private void present(String... names) throws IOException {
        // The locale directory does not exist until this call creates it.
        dir.mkdirs();
        for (String name : names) {
            Files.write(new File(dir, name).toPath(), "old".getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void fetchesOnlyMissingAudioAndReportsAFailedFileWithoutStopping() throws IOException {
        // With wo.mp3 present, three files are missing. Two are served, and women.mp3 is not, so
        // the server answers 404.
        present("wo.mp3");
        server.bodies.put("/audio/zh/nihao.mp3", "nihao");
        server.bodies.put("/audio/zh/ni.mp3", "ni");

        List<AudioResourceDownload> results = queue();

        // The paths are compared as a set because the order of requests is not fixed. The size
        // check also proves that each missing file is requested exactly once.
        assertEquals(new HashSet<>(Arrays.asList("/audio/zh/nihao.mp3", "/audio/zh/ni.mp3", "/audio/zh/women.mp3")),
                new HashSet<>(server.requests));
        assertEquals(3, server.requests.size());
        assertEquals(3, results.size());
        int failed = 0;
        for (AudioResourceDownload result : results) {
            assertEquals(localeId, result.getLocaleId());
            failed += result.isSuccess() ? 0 : 1;
        }
        assertEquals(1, failed);
        // Progress counts the file already there and every answered request, failed or not.
        assertEquals(50, results.get(0).getProgress());
        assertEquals(75, results.get(1).getProgress());
        assertTrue(results.get(2).isDownloadComplete());
        assertEquals("nihao", new String(Files.readAllBytes(new File(dir, "nihao.mp3").toPath()), StandardCharsets.UTF_8));
        assertEquals("ni", new String(Files.readAllBytes(new File(dir, "ni.mp3").toPath()), StandardCharsets.UTF_8));
        // The file that was already present is never requested or rewritten, and the file that
        // failed leaves nothing on disk.
        assertEquals("old", new String(Files.readAllBytes(new File(dir, "wo.mp3").toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(dir, "women.mp3").exists());
    }

    @Test
    public void localeWithAllAudioPresentCompletesWithoutTheNetwork() throws IOException {
        // With all four files present, the queue emits a single successful, complete result, and
        // no request reaches the server.
        present("wo.mp3", "women.mp3", "nihao.mp3", "ni.mp3");

        List<AudioResourceDownload> results = queue();

        assertTrue(server.requests.isEmpty());
        assertEquals(1, results.size());
        assertEquals(localeId, results.get(0).getLocaleId());
        assertTrue(results.get(0).isSuccess());
        assertTrue(results.get(0).isDownloadComplete());
    }
}
