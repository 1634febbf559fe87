/*
 * Checks two things about the card screen's locale downloader: listeners are keyed by an object,
 * and a pair already saved is not fetched again. setUp signs in, opens the Japanese card screen
 * and reads that screen's downloader through the component's private provider field. Recorder
 * listeners append to the shared calls list, and the tests wait on its size to know how far the
 * asynchronous reports have got.
 */
package mtc.android.drill.net;

import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import mtc.android.drill.BackEnd;
import mtc.android.drill.Screens;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.model.TranslationModel;
import mtc.android.drill.view.activity.CardContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class LocaleDownloaderTest extends BackEnd {
    /**
     * The English to Japanese pair, with the same locales "en_US" and "ja_JP" as the pair the card
     * screen has already downloaded.
     */
    private static final TranslationModel JAPANESE = TranslationModel.builder()
            .fromName("English").toName("Japanese").fromLocale("en_US").toLocale("ja_JP").build();

    private ActivityController<CardContentActivity> cards;
    private LocaleDownloader downloader;
    private final List<String> calls = new ArrayList<>();

    /** The card screen of a user whose Japanese pair is downloaded, and that screen's downloader. */
    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        Screens.signIn("member-1");
        cards = Screens.cardsOf("Japanese (from English)");
        Object component = cards.get().getComponent();
        Field provider = component.getClass().getDeclaredField("localeDownloaderProvider");
        provider.setAccessible(true);
        downloader = ((Provider<LocaleDownloader>) provider.get(component)).get();
    }

    @After
    public void tearDown() throws Exception {
        waitUntil(() -> true);
        cards.pause().stop().destroy();
    }

    /** Writes down what it is told, prefixed with its name. */
    private LocaleDownloader.OnDownloadLanguagePairListener recorder(final String name) {
        return new LocaleDownloader.OnDownloadLanguagePairListener() {
            @Override public void onDownloadedList(List<LocaleModel> locales) {
                calls.add(name + " " + locales);
            }

            @Override public void onListDeleted(List<LocaleModel> locales) {
                calls.add(name + " deleted, left " + locales);
            }

            @Override public void onError(Throwable e) {
                calls.add(name + " " + e);
            }
        };
    }

    @Test
    public void aListenerRegisteredAgainUnderItsKeyReplacesTheFirstAndUnregisteringDropsIt() throws Exception {
        downloader.register(this, recorder("first"));
        downloader.register(this, recorder("second"));
        // Waits for a single call: the saved list reported to second. The replaced first listener
        // records nothing.
        waitUntil(() -> calls.size() == 1);
        // A listener under a different key, so the test can see what the download reports after
        // this test's own key is dropped.
        downloader.register("witness", recorder("witness"));
        waitUntil(() -> calls.size() == 2);
        downloader.unregister(this);

        // After unregister, only witness hears the download, which reports the list again.
        downloader.download(JAPANESE);

        waitUntil(() -> calls.size() == 3);
        waitUntil(() -> true);
        // The expected calls are second's list on registration, witness's list on registration,
        // and witness's list after the download.
        assertEquals(Arrays.asList("second [en_US - ja_JP]", "witness [en_US - ja_JP]", "witness [en_US - ja_JP]"),
                calls);
    }

    @Test
    public void aPairAlreadySavedIsNotFetchedAgain() throws Exception {
        // The request count for the pair's locale path before downloading, which includes the
        // fetch made when setUp opened the screen.
        int fetched = server.requests("/locales/en_US/ja_JP");
        downloader.register(this, recorder("listener"));

        downloader.download(JAPANESE);

        // The second call is the download's report; the first was the list given on registration.
        waitUntil(() -> calls.size() == 2);
        assertEquals("listener [en_US - ja_JP]", calls.get(1));
        // The count is unchanged, so the saved pair was reported without a new request.
        assertEquals(fetched, server.requests("/locales/en_US/ja_JP"));
    }
}
