package mtc.android.drill.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.Locale;
import mtc.android.drill.domain.interactor.DefaultSubscriber;
import mtc.android.drill.domain.interactor.DeleteLocale;
import mtc.android.drill.domain.interactor.DownloadLocale;
import mtc.android.drill.domain.interactor.GetLocales;
import mtc.android.drill.mapper.LocaleModelMapper;
import mtc.android.drill.mapper.TranslationModelMapper;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.model.TranslationModel;

import timber.log.Timber;

/**
 * Downloads and deletes language pairs and keeps the listeners registered under their owners up to
 * date with the list of downloaded pairs. A downloaded pair's audio is handed on to the
 * {@link AudioDownloader}. Callbacks arrive on the post-execution (main) thread, where the methods
 * here must be called too.
 */
@PerActivity
public class LocaleDownloader {

    /**
     * Changes of the list of downloaded language pairs.
     */
    public interface OnDownloadLanguagePairListener {
        /**
         * The downloaded pairs, sorted by name: on registering and after each download.
         */
        void onDownloadedList(List<LocaleModel> locales);

        /**
         * The pairs left after a deletion, sorted by name.
         */
        void onListDeleted(List<LocaleModel> locales);

        /**
         * A download or deletion failed; {@link ConnectivityErrorException} when a download is
         * asked for without network.
         */
        void onError(Throwable e);
    }

    private final DownloadLocale downloadLocaleUseCase;
    private final DeleteLocale deleteLocaleUseCase;
    private final AudioDownloader audioDownloader;
    private final TranslationModelMapper translationModelMapper;
    private final InternetConnectivity connectivity;
    private final GetLocales getLocales;
    private final LocaleModelMapper localeMapper;
    private final SettingsCache settingsCache;

    /**
     * One listener per owner; registering again under the same owner replaces its listener.
     */
    private final Map<Object, OnDownloadLanguagePairListener> listeners = new LinkedHashMap<>();

    /**
     * Only download() sets this, and both onCompleted and onError clear it, so a failed download
     * does not leave it true.
     */
    private boolean isDownloading;

    @Inject
    public LocaleDownloader(DownloadLocale downloadLocaleUseCase,
                            DeleteLocale deleteLocaleUseCase,
                            AudioDownloader audioDownloader,
                            TranslationModelMapper translationModelMapper,
                            InternetConnectivity connectivity,
                            GetLocales getLocales,
                            LocaleModelMapper localeMapper,
                            SettingsCache settingsCache) {
        this.downloadLocaleUseCase = downloadLocaleUseCase;
        this.deleteLocaleUseCase = deleteLocaleUseCase;
        this.audioDownloader = audioDownloader;
        this.translationModelMapper = translationModelMapper;
        this.connectivity = connectivity;
        this.getLocales = getLocales;
        this.localeMapper = localeMapper;
        this.settingsCache = settingsCache;
    }

    /**
     * Stores the listener under its owner, then sends it the list of downloaded pairs.
     */
    public void register(final Object key, final OnDownloadLanguagePairListener listener) {
        // The listener is stored before the query starts, so the identity check in onNext passes
        // unless this owner was removed or replaced in the meantime.
        listeners.put(key, listener);
        getLocales.execute(new DefaultSubscriber<List<Locale>>() {
            @Override
            public void onNext(List<Locale> locales) {
                // The owner may have unregistered or registered another listener meanwhile.
                if (listeners.get(key) == listener) {
                    listener.onDownloadedList(localeMapper.transform(locales));
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed read is only logged. The new listener then gets no initial list and no
                // onError.
                Timber.e(e, "LocaleDownloader could not read the downloaded locales");
            }
        });
    }

    public void unregister(Object key) {
        // Removing an owner that is not registered does nothing. A pending initial list for a
        // removed owner is dropped by the check in register().
        listeners.remove(key);
    }

    /**
     * True while a language pair's content is downloading (its audio is the AudioDownloader's).
     */
    public boolean isDownloading() {
        return isDownloading;
    }

    /**
     * Downloads the pair's content, starts the download of its audio and then sends every listener
     * the new list of downloaded pairs. A pair already downloaded is not fetched again.
     */
    public void download(TranslationModel model) {
        // This check runs before any state is touched, so a refused download leaves isDownloading
        // false and the use case unchanged. Every listener gets the error, not only the caller.
        if (connectivity.isNotConnected()) {
            notifyError(new ConnectivityErrorException());
            return;
        }

        isDownloading = true;
        // The translation goes in through a setter, so it must be set before execute().
        downloadLocaleUseCase.setTranslation(translationModelMapper.transform(model));
        downloadLocaleUseCase.execute(new DefaultSubscriber<Locale>() {
            @Override
            public void onNext(Locale locale) {
                LocaleModel localeModel = localeMapper.transform(locale);
                // Audio is started for each emitted locale as it arrives, before onCompleted. A
                // download that emits no locale starts no audio.
                audioDownloader.startAudioDownload(Collections.singletonList(localeModel));
            }

            @Override
            public void onCompleted() {
                // Cleared before the list is sent, so a listener that checks isDownloading()
                // inside its callback sees false.
                isDownloading = false;
                sendList(false);
            }

            @Override
            public void onError(Throwable e) {
                isDownloading = false;
                notifyError(e);
            }
        });
    }

    /**
     * Deletes the pairs with their audio files, resets the stored screen positions (they may point
     * past the end of the pair shown next) and sends every listener the pairs left.
     */
    public void delete(List<LocaleModel> locales) {
        // The locales must be set on the use case before execute().
        deleteLocaleUseCase.setLocales(localeMapper.toLocale(locales));
        deleteLocaleUseCase.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onCompleted() {
                // The positions are cleared only on success. A failed deletion keeps them and
                // sends no list.
                settingsCache.clear();
                sendList(true);
            }

            @Override
            public void onError(Throwable e) {
                notifyError(e);
            }
        });
    }

    /**
     * Sends every listener the downloaded pairs: as the list after a deletion, or as the new list.
     */
    private void sendList(final boolean afterDeletion) {
        getLocales.execute(new DefaultSubscriber<List<Locale>>() {
            @Override
            public void onNext(List<Locale> locales) {
                List<LocaleModel> models = localeMapper.transform(locales);
                // All listeners get the same list instance, so a change one listener makes to it
                // is seen by the others.
                for (OnDownloadLanguagePairListener listener : listenersCopy()) {
                    if (afterDeletion) {
                        listener.onListDeleted(models);
                    } else {
                        listener.onDownloadedList(models);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // This is only logged, so after a download or deletion that succeeded, listeners
                // may get no list at all.
                Timber.e(e, "LocaleDownloader could not read the downloaded locales");
            }
        });
    }

    private void notifyError(Throwable e) {
        for (OnDownloadLanguagePairListener listener : listenersCopy()) {
            listener.onError(e);
        }
    }

    /**
     * Listeners may register or unregister from inside a callback, so callbacks go over a copy.
     */
    private List<OnDownloadLanguagePairListener> listenersCopy() {
        // LinkedHashMap keeps insertion order, so listeners are called in the order they first
        // registered. Registering again under the same owner keeps its old position.
        return new ArrayList<>(listeners.values());
    }
}
