/*
 * Drives the screen that lists downloaded language pairs. It keeps the list sorted by target name
 * and marks the pair that matches the cached native and foreign options. The manage button is
 * enabled only when more than one pair has finished its audio. Selecting a pair writes its names
 * to the options cache and posts a SelectedLocaleEvent, while context labels switch the view
 * between managing, selecting for deletion and deleting. Listeners on the locale and audio
 * downloaders are added in resume and removed in pause, so updates reach the view only while the
 * screen is resumed.
 */
package mtc.android.drill.presenter;

import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.event.SelectedLocaleEvent;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.net.AudioDownloader;
import mtc.android.drill.net.LocaleDownloader;
import mtc.android.drill.view.LocaleSelectionView;

import rx.Observable;
import rx.functions.Func2;

import timber.log.Timber;

@PerActivity
public class LocaleSelectionPresenter extends BusPresenter {
    /**
     * Context labels that contextClick compares without regard to case.
     */
    private static final String DELETE = "Delete";
    private static final String DONE = "Done";
    private static final String MANAGE = "Manage";
    private LocaleSelectionView view;
    private OptionsCache optionsCache;
    private LocaleDownloader localeDownloader;
    private final AudioDownloader audioDownloader;

    @Inject LocaleSelectionPresenter(
            OptionsCache optionsCache, LocaleDownloader localeDownloader,
            AudioDownloader audioDownloader) {

        this.optionsCache = optionsCache;
        this.localeDownloader = localeDownloader;
        this.audioDownloader = audioDownloader;
    }

    public void setView(LocaleSelectionView languageView) {
        this.view = languageView;
    }

    public void selectLocale(LocaleModel locale) {
        // Names are cached before the event is posted; markSelectedLocale later rebuilds the
        // selected label from these two values.
        cacheSelectedLocale(locale.fromName(), locale.toName());
        sendEvent(SelectedLocaleEvent.create(locale));
    }

    public void contextClick(String label) {
        // Each label is checked on its own; a label that matches none of the three does nothing.
        if(label.equalsIgnoreCase(MANAGE)) {
            view.selectLocalesForDeletion();
        }
        if(label.equalsIgnoreCase(DONE)) {
            view.manageLocales();
        }
        if(label.equalsIgnoreCase(DELETE)) {
            view.deleteLocales();
        }
    }

    public void deleteLocales(List<LocaleModel> deletedLocales) {
        localeDownloader.delete(deletedLocales);
    }

    /**
     * Counts pairs whose audio has finished and requires at least two. With one usable pair the
     * button stays disabled, with two or more it is enabled, and an empty list gives false.
     */
    private boolean hasUsableLocale(List<LocaleModel> downloads) {
        int usablePairs = 0;
        for (LocaleModel locale : downloads) {
            if(locale.hasCompletedAudioDownload()){
                usablePairs++;
            }
        }
        Timber.tag("ATD-332").d("LocaleSelectionPresenter hasUsableLocale "+usablePairs);
        return usablePairs > 1;
    }

    private void updateManageButton(List<LocaleModel> downloads) {
        view.setManageButtonEnabled(hasUsableLocale(downloads));
    }

    private void markSelectedLocale(List<LocaleModel> localeModels) {
        String foreignText = optionsCache.getForeignOption();
        String nativeText = optionsCache.getNativeOption();
        // Rebuilds the label as native (from foreign): native Spanish and foreign English give
        // "Spanish (from English)". Only the first model whose label matches, ignoring case, is
        // marked; with no match nothing is marked.
        String joinText = String.format("%s (from %s)", nativeText, foreignText);
        for (LocaleModel model : localeModels) {
            if (model.label()
                     .equalsIgnoreCase(joinText)) {
                view.currentSelected(model);
                break;
            }
        }
    }

    private void cacheSelectedLocale(String fromName, String toName) {
        optionsCache.putNativeOption(toName);
        optionsCache.putForeignOption(fromName);
    }

    @Override public void resume() {
        Timber.tag("ATD-306").d("LocaleSelectionPresenter resume");
        localeDownloader.register(this, new LocaleDownloader.OnDownloadLanguagePairListener() {

            @Override
            public void onDownloadedList(List<LocaleModel> downloads) {
                Timber.tag("ATD-332").d("LocaleSelectionPresenter onDownloadedList "+downloads.size());
                // The list is drawn only while a view is attached, since destroy clears the view.
                if (view != null) {
                    List<LocaleModel> list = sortAlphabetical(downloads);
                    view.locales(list);
                    markSelectedLocale(list);
                    updateManageButton(list);
                }
            }

            @Override public void onError(Throwable e) {

            }

            @Override
            public void onListDeleted(List<LocaleModel> downloads) {
                Timber.tag("ATD-306").d("LocaleSelectionPresenter onListDeleted "+downloads.size());
                // After a deletion, the manage button is recomputed from the remaining pairs and
                // the available-language button from the downloaders' state.
                updateManageButton(sortAlphabetical(downloads));
                updateAvailableLanguageButton();
            }
        });

        audioDownloader.register(this, new AudioDownloader.OnAudioDownloaderListener() {
            @Override
            public void onStarted(LocaleModel downloading) {
                Timber.tag("ATD-306").d("onStarted");
            }

            @Override public void onError(Throwable e) {Timber.tag("ATD-306").d("onError "+e.getMessage());
            }

            @Override
            public void onCompleted() {
                Timber.tag("ATD-306").d("onCompleted");
            }

            @Override
            public void onNext(long localeId, int progress) {
                Timber.tag("ATD-306").d("onNext");
            }

            @Override
            public void onLocaleAudioDownloadComplete(long localeId) {
                Timber.tag("ATD-306").d("LocaleSelectionPresenter onLocaleAudioDownloadComplete "+localeId);
            }

            @Override
            public void onStopped() {
                Timber.tag("ATD-306").d("onStopped");
            }
        });
    }

    private void updateAvailableLanguageButton() {
        // Adding languages is allowed only while neither downloader is busy.
        boolean enabled = !audioDownloader.isDownloading() && !localeDownloader.isDownloading();
        view.setAvailableLanguageEnabled(enabled);
        Timber.tag("ATD-306").d("updateAvailableLanguageButton audioDownloader.isDownloading() %b\n"
                + "localeDownloader.isDownloading() %b", audioDownloader.isDownloading(), localeDownloader.isDownloading());
    }

    private List<LocaleModel> sortAlphabetical(List<LocaleModel> collection) {
        // Sorts synchronously by target name with String.compareTo, which is case-sensitive, so
        // upper-case names come before lower-case ones; an empty input yields an empty list, which
        // single() returns.
        return Observable.from(collection)
                         .toSortedList(new Func2<LocaleModel, LocaleModel, Integer>() {
                             @Override
                             public Integer call(LocaleModel lang1, LocaleModel lang2) {
                                 return lang1.toName()
                                             .compareTo(lang2.toName());
                             }
                         })
                         .toBlocking()
                         .single();
    }

    @Override public void pause() {
        // Registration is keyed on this presenter and resume registers again, so the listeners are
        // active only between resume and pause.
        audioDownloader.unregister(this);
        localeDownloader.unregister(this);
    }

    @Override public void destroy() {
        // Only the view is released here; the downloader listeners are already removed in pause.
        view = null;
    }
}
