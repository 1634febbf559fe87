/*
 * Drives the first-run language screen. On resume it lists the language pairs offered for
 * download, then builds suggested pairs from the user's info. It also resumes the audio for a
 * locale whose audio download did not finish. When the user picks a pair, downloadLocale fetches
 * the locale, stores its names as the foreign and native options, starts its audio download and
 * adds a row to the view. The audio listener then sends progress, completion and storage or
 * network errors back to the view. translationList is loaded once and is also where suggested
 * pairs look up their source names, so suggestions are built only after it is filled.
 */
package mtc.android.drill.presenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.Language;
import mtc.android.drill.domain.Locale;
import mtc.android.drill.domain.Translation;
import mtc.android.drill.domain.UserInfo;
import mtc.android.drill.domain.interactor.DefaultSubscriber;
import mtc.android.drill.domain.interactor.DownloadLocale;
import mtc.android.drill.domain.interactor.GetIncompleteAudioLocales;
import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.mapper.LocaleModelMapper;
import mtc.android.drill.mapper.TranslationModelMapper;
import mtc.android.drill.model.LocaleExcluded;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.model.TranslationModel;
import mtc.android.drill.net.AudioDownloader;
import mtc.android.drill.net.ConnectivityErrorException;
import mtc.android.drill.net.InsufficientDiskStorageException;
import mtc.android.drill.net.LocaleDownloader;
import mtc.android.drill.utils.CollectionUtils;
import mtc.android.drill.view.FirstLanguageSelectionView;

import timber.log.Timber;

@PerActivity
public class FirstLanguageSelectionPresenter extends BusPresenter {
    private final AudioDownloader audioDownloader;
    private final GetIncompleteAudioLocales getIncompleteAudioLocales;
    private final LocaleDownloader localeDownloader;
    private static final String TAG = "FirstLanguageSelectionP";
    /**
     * Set when this presenter starts an audio download and cleared when a locale list is deleted;
     * continueAudioDownload reads it so a locale already shown does not get a second row.
     */
    private boolean isDownloadingAudio;


    private UseCase downloadLocaleUseCase;
    private TranslationModelMapper translationMapper;
    private UseCase getTranslationsUseCase;
    /**
     * Offered pairs after exclusion, kept sorted; stays empty until the translations use case
     * delivers, and getNameFromLocale searches it.
     */
    private List<TranslationModel> translationList = new ArrayList<>();
    private UseCase deleteLocaleUseCase;
    private final UseCase getUserInfoUseCase;
    private LocaleModelMapper localeMapper;
    private FirstLanguageSelectionView languageView;
    private OptionsCache optionsCache;
    private final UserCache userCache;

    /**
     * The four UseCase parameters share one type and are told apart only by their Named
     * qualifiers; the downloadLocale one must be a DownloadLocale, because downloadLocale() casts
     * it.
     */
    @Inject FirstLanguageSelectionPresenter(
            TranslationModelMapper translationMapper, LocaleModelMapper localeMapper,
            AudioDownloader audioDownloader,
            @Named("downloadLocale") UseCase downloadLocaleUseCase,
            @Named("translations") UseCase getTranslationsUseCase,
            @Named("deleteLocale") UseCase deleteLocaleUseCase,
            @Named("userInfo") UseCase getUserInfoUseCase, GetIncompleteAudioLocales getIncompleteAudioLocales,
            LocaleDownloader localeDownloader, OptionsCache optionsCache,
            UserCache userCache
    ) {

        this.translationMapper = translationMapper;
        this.localeMapper = localeMapper;
        this.audioDownloader = audioDownloader;
        this.downloadLocaleUseCase = downloadLocaleUseCase;
        this.getTranslationsUseCase = getTranslationsUseCase;
        this.deleteLocaleUseCase = deleteLocaleUseCase;
        this.getUserInfoUseCase = getUserInfoUseCase;
        this.getIncompleteAudioLocales = getIncompleteAudioLocales;
        this.localeDownloader = localeDownloader;
        this.optionsCache = optionsCache;
        this.userCache = userCache;
    }

    private void addAudioDownloaderListener() {
        audioDownloader.register(this, new AudioDownloader.OnAudioDownloaderListener() {
            @Override
            public void onStarted(LocaleModel localeModel) {

            }

            @Override
            public void onError(Throwable e) {
                // Full storage is reported either from the message text of a low-level write
                // failure or from the dedicated exception type; connectivity errors get their own
                // message, and any other error shows nothing.
                if (e.getMessage() != null && e.getMessage()
                     .contains("ENOSPC (No space left on device)")) {
                    languageView.showInsufficientStorage();
                }
                if (e instanceof InsufficientDiskStorageException) {
                    languageView.showInsufficientStorage();
                }
                if (e instanceof ConnectivityErrorException) {
                    languageView.showInternetConnectionError();
                }
            }

            @Override
            public void onCompleted() {
                // Records in the user cache that a locale can now be used, once the downloader
                // reports that the whole run has finished.
                userCache.putCanUseLocale(true);
            }

            @Override
            public void onNext(long localeId, int progress) {
                languageView.updateProgress(progress);
            }

            @Override
            public void onLocaleAudioDownloadComplete(long localeId) {
                languageView.setDownloadComplete();
            }

            @Override
            public void onStopped() {

            }
        });
    }

    private void showAvailableTranslations() {
        // Fetches only while the list is empty, so later resumes reuse the pairs already loaded;
        // an empty or failed result leaves the list empty, and the next resume asks again.
        if (translationList.isEmpty()) {
            getTranslationsUseCase.execute(new DefaultSubscriber<List<Translation>>() {
                @Override
                public void onNext(List<Translation> translations) {
                    displayTranslations(translations);
                    // Suggestions need translationList to be filled, because their source names
                    // are looked up there, so they are requested only after displayTranslations
                    // has run.
                    loadUserSuggestedLanguage();
                }

                @Override
                public void onError(Throwable e) {
                    languageView.showLanguagePairNetworkError();
                    e.printStackTrace();
                }
            });
        }
    }

    private void displayTranslations(List<Translation> translations) {
        List<TranslationModel> filtered =
                LocaleExcluded.excludeItems(translationMapper.transform(translations));
        CollectionUtils.sortTranslations(filtered);
        translationList.addAll(filtered);
        // The whole list is sorted again after the append, so the view always receives one ordered
        // list.
        CollectionUtils.sortTranslations(translationList);
        languageView.setAvailableTranslations(translationList);
    }

    private void putContentName(String fromName, String toName) {
        // The pair's target name is stored as the native option and its source name as the foreign
        // option; LocaleSelectionPresenter rebuilds its selected label from these two values.
        optionsCache.putNativeOption(toName);
        optionsCache.putForeignOption(fromName);
    }

    @Override public void resume() {
        // Both listeners are registered before the incomplete-audio check can start a download, so
        // that download's progress and errors reach this screen.
        addAudioDownloaderListener();
        addLocaleDownloaderListener();
        loadIncompleteLocaleAudioDownload();
        showAvailableTranslations();
    }

    private void addLocaleDownloaderListener() {
        localeDownloader.register(this, new LocaleDownloader.OnDownloadLanguagePairListener() {

            @Override
            public void onDownloadedList(List<LocaleModel> downloads) {

            }

            @Override public void onError(Throwable e) {

            }

            @Override
            public void onListDeleted(List<LocaleModel> downloads) {
                // A deletion ends the tracked download, so a later continueAudioDownload adds the
                // row again.
                isDownloadingAudio = false;
                languageView.deleteCompleted();
            }
        });
    }

    private void loadIncompleteLocaleAudioDownload() {
        getIncompleteAudioLocales.execute(new DefaultSubscriber<List<Locale>>() {
            @Override
            public void onNext(List<Locale> locales) {
                // Only the first incomplete locale is resumed; an empty list means no download was
                // interrupted.
                if (!locales.isEmpty()) {
                    continueAudioDownload(localeMapper.transform(locales).get(0));
                }
            }
        });
    }

    /**
     * Follows the same steps as a fresh download, except that the locale already exists and only
     * its audio is restarted. A download already started here has its row shown; the downloader
     * takes a locale already in its run as no new work.
     */
    private void continueAudioDownload(LocaleModel localeModel) {
        // Read before downloadLocaleResource, which sets the flag to true; reading it afterwards
        // would always skip adding the row.
        boolean isShown = isDownloadingAudio;
        putContentName(localeModel.fromName(), localeModel.toName());
        downloadLocaleResource(localeModel);
        if (!isShown) {
            languageView.addLocale(localeModel);
        }
        this.isDownloadingAudio = true;
    }

    @Override public void pause() {

    }

    @Override public void destroy() {
        // Every use case is unsubscribed and both downloader registrations for this presenter are
        // removed, besides dropping the view.
        downloadLocaleUseCase.unsubscribe();
        getIncompleteAudioLocales.unsubscribe();
        getTranslationsUseCase.unsubscribe();
        deleteLocaleUseCase.unsubscribe();
        getUserInfoUseCase.unsubscribe();
        languageView = null;
        audioDownloader.unregister(this);
        localeDownloader.unregister(this);
    }

    private void loadUserSuggestedLanguage() {
        Timber.d("loadUserSuggestedLanguage ");
        getUserInfoUseCase.execute(new DefaultSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                List<TranslationModel> suggested =
                        createTranslations(userInfo.getFromList(), userInfo.getToList());
                languageView.setSuggestedTranslations(suggested);
            }
        });
    }

    /**
     * Pairs each source language with each target language and skips pairs that share a locale.
     * For sources [en, es] and targets [es, fr] it yields en to es, en to fr and es to fr, three
     * models; es to es is skipped. The source name comes from translationList and the target name
     * from the Language itself.
     */
    private List<TranslationModel> createTranslations(List<Language> fromList, List<Language> toList) {
        List<TranslationModel> list = new ArrayList<>();
        for (Language from : fromList) {
            for (Language to : toList) {
                if(skipSameLanguage(from, to))continue;

                list.add(
                        TranslationModel.builder()
                                        .fromName(getNameFromLocale(from.getLocale()))
                                        .fromLocale(from.getLocale())
                                        .toLocale(to.getLocale())
                                        .toName(to.getName())
                                        .build());
            }
        }
        return list;
    }

    private boolean skipSameLanguage(Language from, Language to) {
        return from.getLocale().equals(to.getLocale());
    }

    /**
     * Returns the source name of the first offered pair with this source locale, or null when no
     * offered pair starts from it or the list is not loaded yet.
     */
    private String getNameFromLocale(String locale) {
        for (TranslationModel model : translationList) {
            if (model.fromLocale().equals(locale)) {
                return model.fromName();
            }
        }
        return null;
    }

    public void setView(FirstLanguageSelectionView languageView) {
        this.languageView = languageView;
    }

    /**
     * The cast needs the downloadLocale-qualified use case to be a DownloadLocale, and the
     * translation must be set before execute so that the use case downloads this pair.
     */
    public void downloadLocale(final TranslationModel model) {
        ((DownloadLocale) downloadLocaleUseCase).setTranslation(
                translationMapper.transform(model));
        downloadLocaleUseCase.execute(new DefaultSubscriber<Locale>() {
            @Override
            public void onNext(Locale locale) {
                LocaleModel localeModel = localeMapper.transform(locale);
                // Once the locale exists, its names are cached, its audio download starts and its
                // row is added; continueAudioDownload repeats the same steps for an interrupted
                // locale.
                putContentName(model.fromName(), model.toName());
                downloadLocaleResource(localeModel);
                languageView.addLocale(localeModel);
            }

            @Override public void onError(Throwable e) {
                languageView.showDownloadLanguagePairNetworkError();
                e.printStackTrace();
            }
        });
    }

    private void downloadLocaleResource(LocaleModel locale) {
        // The flag is set before the download starts, so a continueAudioDownload that arrives
        // meanwhile does not add a duplicate row.
        isDownloadingAudio = true;
        audioDownloader.startAudioDownload(Arrays.asList(locale));
    }

    public void deleteLocale(LocaleModel locale) {
        // Completion of the deletion arrives through onListDeleted of the listener registered in
        // resume.
        localeDownloader.delete(Arrays.asList(locale));
    }
}
