package mtc.android.drill.net;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.AudioResourceDownload;
import mtc.android.drill.domain.IncompleteLocaleAudioDownload;
import mtc.android.drill.domain.Locale;
import mtc.android.drill.domain.interactor.DefaultSubscriber;
import mtc.android.drill.domain.interactor.GetIncompleteAudioLocales;
import mtc.android.drill.domain.interactor.QueueAudioDownloads;
import mtc.android.drill.domain.interactor.UpdateLocaleAudioDownloadComplete;
import mtc.android.drill.mapper.LocaleModelMapper;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.utils.AndroidUtils;

import timber.log.Timber;

/**
 * Downloads the audio files of language pairs through {@link QueueAudioDownloads} and reports the
 * progress to the listeners registered under their owners. One run downloads a list of locales one
 * after another; locales asked for while a run is going make up the next run. All callbacks arrive
 * on the post-execution (main) thread, where the methods here must be called too.
 */
@PerActivity
public class AudioDownloader {

    /**
     * Progress of the audio downloads.
     */
    public interface OnAudioDownloaderListener {
        /**
         * The audio of this locale has started to download.
         */
        void onStarted(LocaleModel downloading);

        /**
         * A file of the locale was handled; progress is a percentage of its audio files.
         */
        void onNext(long localeId, int progress);

        /**
         * All the audio of the locale is downloaded and the locale is marked as complete.
         */
        void onLocaleAudioDownloadComplete(long localeId);

        /**
         * The run ended without error.
         */
        void onCompleted();

        /**
         * The downloads were stopped by {@link #stop()}.
         */
        void onStopped();

        /**
         * The run failed, or could not start: {@link ConnectivityErrorException} without network,
         * {@link InsufficientDiskStorageException} without enough free storage.
         */
        void onError(Throwable e);
    }

    private final InternetConnectivity connectivity;
    private final QueueAudioDownloads queueAudioDownloads;
    private final UpdateLocaleAudioDownloadComplete updateLocaleAudioDownloadComplete;
    private final GetIncompleteAudioLocales getIncompleteAudioLocales;
    private final LocaleModelMapper localeModelMapper;

    /**
     * One listener per owner; registering again under the same owner replaces its listener.
     */
    private final Map<Object, OnAudioDownloaderListener> listeners = new LinkedHashMap<>();

    /**
     * Locales of the run in progress, in download order.
     */
    private final List<LocaleModel> downloading = new ArrayList<>();

    /**
     * Locales asked for while a run was going; they are started when it completes.
     */
    private final List<LocaleModel> pending = new ArrayList<>();

    /**
     * Ids of the locales of the current run already marked complete. Several progress reports of
     * 100 can arrive for one locale, since its files are downloaded in parallel.
     */
    private final Set<Long> completedLocales = new HashSet<>();

    /**
     * Subscriber of the run in progress; callbacks of an older, stopped run are ignored.
     */
    private QueueSubscriber currentRun;

    /**
     * The locale the queue last reported; a report for another id means the next locale has
     * started.
     */
    private long currentLocaleId;
    private boolean isDownloading;

    @Inject
    public AudioDownloader(InternetConnectivity connectivity,
                           QueueAudioDownloads queueAudioDownloads,
                           UpdateLocaleAudioDownloadComplete updateLocaleAudioDownloadComplete,
                           GetIncompleteAudioLocales getIncompleteAudioLocales,
                           LocaleModelMapper localeModelMapper) {
        this.connectivity = connectivity;
        this.queueAudioDownloads = queueAudioDownloads;
        this.updateLocaleAudioDownloadComplete = updateLocaleAudioDownloadComplete;
        this.getIncompleteAudioLocales = getIncompleteAudioLocales;
        this.localeModelMapper = localeModelMapper;
    }

    /**
     * A listener registered mid-run gets only the callbacks that come later.
     */
    public void register(Object key, OnAudioDownloaderListener listener) {
        listeners.put(key, listener);
    }

    /**
     * The map holds listeners strongly until they are removed here.
     */
    public void unregister(Object key) {
        listeners.remove(key);
    }

    /**
     * True from the start of a run until it completes, fails or is stopped.
     */
    public boolean isDownloading() {
        return isDownloading;
    }

    /**
     * Downloads the missing audio files of the locales. While a run is going, the locales not
     * already in it wait for the next run. Without network the listeners get a
     * {@link ConnectivityErrorException}, without enough free storage an
     * {@link InsufficientDiskStorageException}, and nothing starts.
     */
    public void startAudioDownload(List<LocaleModel> locales) {
        // An empty list starts nothing and notifies no one, so it never reaches locales.get(0).
        if (locales.isEmpty()) {
            return;
        }
        // contains uses LocaleModel.equals, so a locale already running or waiting is not queued
        // twice.
        if (isDownloading) {
            for (LocaleModel locale : locales) {
                if (!downloading.contains(locale) && !pending.contains(locale)) {
                    pending.add(locale);
                }
            }
            return;
        }
        // These checks come after the queueing branch, so locales added during a run are not
        // checked here.
        if (connectivity.isNotConnected()) {
            notifyError(new ConnectivityErrorException());
            return;
        }
        if (AndroidUtils.doesNotHaveStorage()) {
            notifyError(new InsufficientDiskStorageException());
            return;
        }
        // State is set before notifyStarted, so a listener that asks isDownloading from onStarted
        // sees true.
        isDownloading = true;
        downloading.clear();
        downloading.addAll(locales);
        // Cleared for each run, so a locale downloaded again in a later run can be marked complete
        // again.
        completedLocales.clear();

        // The directory must match the one LocaleModelMapper builds the cards' audio paths from:
        // the files directory followed by the locale's name.
        List<IncompleteLocaleAudioDownload> queue = new ArrayList<>();
        // The concatenation adds no separator, so filesDirectory must supply any.
        for (LocaleModel locale : locales) {
            queue.add(new IncompleteLocaleAudioDownload(locale.id(),
                    locale.filesDirectory() + locale.toString()));
        }

        // Only the first locale is announced here; later ones are announced in onProgress when the
        // reported id changes.
        LocaleModel first = locales.get(0);
        currentLocaleId = first.id();
        notifyStarted(first);

        // currentRun is set before execute, so the run's callbacks pass the identity check in
        // QueueSubscriber.
        currentRun = new QueueSubscriber();
        queueAudioDownloads.queueLocales(queue);
        queueAudioDownloads.execute(currentRun);
    }

    /**
     * Cancels the run in progress and drops the locales waiting for the next one. Files already
     * written stay; a later start only downloads the missing ones.
     */
    public void stop() {
        // Callbacks of the cancelled run that were already posted are ignored, because currentRun
        // is cleared.
        queueAudioDownloads.unsubscribe();
        currentRun = null;
        isDownloading = false;
        downloading.clear();
        pending.clear();
        // Listeners get onStopped even when no run was going.
        for (OnAudioDownloaderListener listener : listenersCopy()) {
            listener.onStopped();
        }
    }

    /**
     * Starts the audio of every locale whose download is not complete yet.
     */
    public void resume() {
        // Goes through startAudioDownload, so during a run the incomplete locales only join the
        // pending list.
        getIncompleteAudioLocales.execute(new DefaultSubscriber<List<Locale>>() {
            @Override
            public void onNext(List<Locale> locales) {
                if (!locales.isEmpty()) {
                    startAudioDownload(localeModelMapper.transform(locales));
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "AudioDownloader could not read the incomplete locales");
            }
        });
    }

    private void onProgress(AudioResourceDownload download) {
        long localeId = download.getLocaleId();
        // Relies on the queue downloading one locale at a time, in run order.
        if (localeId != currentLocaleId) {
            // The queue has moved on to the next locale of the run.
            currentLocaleId = localeId;
            LocaleModel locale = findDownloading(localeId);
            // A locale not in this run is not announced, but its progress is still passed on.
            if (locale != null) {
                notifyStarted(locale);
            }
        }

        for (OnAudioDownloaderListener listener : listenersCopy()) {
            listener.onNext(localeId, download.getProgress());
        }

        // add returns false for a repeat, so each locale is stored as complete once per run even
        // when several reports say complete.
        if (download.isDownloadComplete() && completedLocales.add(localeId)) {
            markComplete(localeId);
        }
    }

    /**
     * Stores the locale's audio as complete, then tells the listeners.
     */
    private void markComplete(final long localeId) {
        // The id is set on the use case right before execute.
        updateLocaleAudioDownloadComplete.setId(localeId);
        updateLocaleAudioDownloadComplete.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onCompleted() {
                for (OnAudioDownloaderListener listener : listenersCopy()) {
                    listener.onLocaleAudioDownloadComplete(localeId);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure to store completion reaches the listeners as an error but does not end
                // the run.
                notifyError(e);
            }
        });
    }

    /**
     * State is reset before onCompleted, so a listener may start a new download from inside it.
     */
    private void onRunCompleted() {
        currentRun = null;
        isDownloading = false;
        downloading.clear();
        for (OnAudioDownloaderListener listener : listenersCopy()) {
            listener.onCompleted();
        }

        if (!pending.isEmpty()) {
            // Pending is emptied first; if the new run cannot start (no network or storage), these
            // locales are dropped.
            List<LocaleModel> next = new ArrayList<>(pending);
            pending.clear();
            startAudioDownload(next);
        }
    }

    /**
     * Unlike completion, an error drops the waiting locales instead of starting them.
     */
    private void onRunError(Throwable e) {
        currentRun = null;
        isDownloading = false;
        downloading.clear();
        pending.clear();
        notifyError(e);
    }

    private LocaleModel findDownloading(long localeId) {
        for (LocaleModel locale : downloading) {
            if (locale.id() == localeId) {
                return locale;
            }
        }
        return null;
    }

    private void notifyStarted(LocaleModel locale) {
        for (OnAudioDownloaderListener listener : listenersCopy()) {
            listener.onStarted(locale);
        }
    }

    private void notifyError(Throwable e) {
        for (OnAudioDownloaderListener listener : listenersCopy()) {
            listener.onError(e);
        }
    }

    /**
     * Listeners may register or unregister from inside a callback, so callbacks go over a copy.
     */
    private List<OnAudioDownloaderListener> listenersCopy() {
        return new ArrayList<>(listeners.values());
    }

    /**
     * Receives one run of the download queue.
     */
    private final class QueueSubscriber extends DefaultSubscriber<AudioResourceDownload> {

        @Override
        public void onNext(AudioResourceDownload download) {
            // Only the current run's callbacks count; late ones from a stopped or finished run are
            // ignored.
            if (this == currentRun) {
                onProgress(download);
            }
        }

        @Override
        public void onCompleted() {
            if (this == currentRun) {
                onRunCompleted();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (this == currentRun) {
                onRunError(e);
            }
        }
    }
}
