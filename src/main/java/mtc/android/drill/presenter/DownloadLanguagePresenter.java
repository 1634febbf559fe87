/*
 * Runs the language download screen. It fetches the available language pairs through a use case,
 * filters and sorts them for the view, starts locale downloads and follows audio download progress
 * through listener callbacks. Listeners are registered in resume and removed in pause.
 * isDownloadInProgress and currentInDownload are shared between the callbacks and resume, which
 * uses them to catch a download that ended in between. When asInitialDownload is set, a finished
 * download is saved as the chosen native and foreign options and a DownloadFirstLanguageEvent is
 * sent. setView and setAsInitialDownload must be called before resume.
 */
package mtc.android.drill.presenter;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.Translation;
import mtc.android.drill.domain.interactor.DefaultSubscriber;
import mtc.android.drill.domain.interactor.GetTranslations;
import mtc.android.drill.event.DownloadFirstLanguageEvent;
import mtc.android.drill.mapper.LocaleModelMapper;
import mtc.android.drill.mapper.TranslationModelMapper;
import mtc.android.drill.model.LocaleExcluded;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.model.TranslationModel;
import mtc.android.drill.net.AudioDownloader;
import mtc.android.drill.net.LocaleDownloader;
import mtc.android.drill.utils.CollectionUtils;
import mtc.android.drill.view.language_selection.DownloadLanguageView;

import timber.log.Timber;

@PerActivity
public class DownloadLanguagePresenter extends BusPresenter {

    private static final String TAG = "DownloadLanguagePresent";

    /**
     * Set by the caller to decide whether finishing a download also selects that language pair and
     * sends the first-language event.
     */
    private boolean asInitialDownload;
    /**
     * True from an audio start or progress callback until completion, error or cancel; resume
     * reads it to detect a download that ended while paused.
     */
    private boolean isDownloadInProgress;

    /**
     * The last locale seen in a downloaded list without completed audio;
     * preSelectFirstDownloadedLanguage reads its names.
     */
    private LocaleModel currentInDownload;

    private UserCache userCache;
    private OptionsCache optionsCache;

    private DownloadLanguageView view;
    private TranslationModelMapper translationMapper;
    private LocaleModelMapper localeMapper;
    private GetTranslations getTranslationsUseCase;
    private LocaleDownloader localeDownloader;
    private AudioDownloader audioDownloader;

    @Inject
    public DownloadLanguagePresenter(TranslationModelMapper translationMapper, LocaleModelMapper localeMapper,
                                     AudioDownloader audioDownloader, GetTranslations getTranslationsUseCase, LocaleDownloader localeDownloader,
                                     OptionsCache optionsCache, UserCache userCache) {

        this.translationMapper = translationMapper;
        this.localeMapper = localeMapper;
        this.audioDownloader = audioDownloader;
        this.getTranslationsUseCase = getTranslationsUseCase;
        this.localeDownloader = localeDownloader;
        this.optionsCache = optionsCache;
        this.userCache = userCache;
    }

    public void setView(DownloadLanguageView view) {

        this.view = view;
    }

    public void downloadLanguage(TranslationModel model) {

        localeDownloader.download(model);
    }

    public void cancelLanguageDownload(LocaleModel localeModel) {

        // The audio download is stopped before the locale is deleted, and the flag is cleared so
        // the next resume does not treat the cancelled download as finished.
        audioDownloader.stop();

        localeDownloader.delete(Arrays.asList(localeModel));

        isDownloadInProgress = false;
    }

    @Override
    public void resume() {

        // A download that finished while the listeners were unregistered
        if (isDownloadInProgress && !audioDownloader.isDownloading()) {

            view.setAudioDownloadCompleted();
            if (asInitialDownload) {
                preSelectFirstDownloadedLanguage();
                sendEvent(DownloadFirstLanguageEvent.create());
            }
            isDownloadInProgress = false;
        }

        // The list is requested again on each resume, before the listeners are added back.
        showAvailableTranslations();
        registerDownloaderListeners();
    }

    private void registerDownloaderListeners() {

        localeDownloader.register(this, new LocaleDownloader.OnDownloadLanguagePairListener() {

            @Override
            public void onDownloadedList(List<LocaleModel> locales) {

                // If several locales still lack audio, each is shown as in progress, but only the
                // last one stays in currentInDownload.
                for (LocaleModel localeModel : locales) {
                    if (!localeModel.hasCompletedAudioDownload()) {
                        currentInDownload = localeModel;
                        view.setDownloadInProgress(localeModel);
                    }
                }
            }

            @Override
            public void onListDeleted(List<LocaleModel> locales) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });


        audioDownloader.register(this, new AudioDownloader.OnAudioDownloaderListener() {
            @Override
            public void onError(Throwable e) {

                // Clearing the flag on error keeps resume from reporting the failed download as
                // completed.
                Timber.tag("ATD-306").d("onError " + e.getMessage());
                isDownloadInProgress = false;
            }

            @Override
            public void onStopped() {

                Timber.tag("ATD-306").d("onStopped");
            }

            @Override
            public void onStarted(LocaleModel downloading) {

                isDownloadInProgress = true;
                view.setDownloadInProgress(downloading);
            }

            @Override
            public void onCompleted() {

                isDownloadInProgress = false;
                Timber.tag("ATD-306").d("onCompleted");
            }

            @Override
            public void onNext(long localeId, int progress) {

                Timber.tag("ATD-306").d("onNext");
                // Progress also sets the flag, so pausing mid-download makes the next resume check
                // whether the download has finished.
                isDownloadInProgress = true;
                view.updateAudioDownloadProgress(progress);
            }

            @Override
            public void onLocaleAudioDownloadComplete(long localeId) {

                Timber.tag("ATD-306").d("LocaleSelectionPresenter onLocaleAudioDownloadComplete " + localeId);
                // The locale id is not used; the first-language choice relies on currentInDownload
                // having been set by onDownloadedList.
                view.setAudioDownloadCompleted();

                if (asInitialDownload) {
                    preSelectFirstDownloadedLanguage();
                    sendEvent(DownloadFirstLanguageEvent.create());
                }
            }
        });
    }

    private void preSelectFirstDownloadedLanguage() {

        // The pair's target name becomes the native option and its source name the foreign option.
        // For example, a pair from A to B stores B as native and A as foreign.
        optionsCache.putNativeOption(currentInDownload.toName());
        optionsCache.putForeignOption(currentInDownload.fromName());
    }

    @Override
    public void pause() {

        audioDownloader.unregister(this);
        localeDownloader.unregister(this);
    }

    @Override
    public void destroy() {
        // A list that comes after the dialog is gone has no view to go to.
        getTranslationsUseCase.unsubscribe();
    }

    private void showAvailableTranslations() {

        getTranslationsUseCase.execute(new DefaultSubscriber<List<Translation>>() {

            @Override
            public void onNext(List<Translation> translations) {

                view.setAvailableTranslations(filterList(translations));
            }

            @Override
            public void onError(Throwable e) {

                // Any failure of the list request shows the network error, whatever its cause.
                view.showLanguagePairNetworkError();
                e.printStackTrace();
            }
        });
    }

    private List<TranslationModel> filterList(List<Translation> translations) {

        // Maps the translations, drops the excluded locales, then sorts the filtered list before
        // it is returned.
        List<TranslationModel> models = translationMapper.transform(translations);
        List<TranslationModel> filtered = LocaleExcluded.excludeItems(models);
        CollectionUtils.sortTranslations(filtered);

        return filtered;
    }

    public void setAsInitialDownload(boolean asInitialDownload) {

        this.asInitialDownload = asInitialDownload;
    }
}
