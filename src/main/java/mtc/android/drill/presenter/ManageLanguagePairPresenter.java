/*
 * Runs the screen that lists downloaded language pairs and lets the user pick or delete them.
 * Between resume and pause it is registered with the locale downloader, whose callbacks render the
 * list, highlight the pair stored in the options cache and set the manage button. Selecting a pair
 * stores it and posts a SelectedLocaleEvent. contextClick switches the view between its modes, and
 * onListDeleted selects a single remaining pair automatically.
 */
package mtc.android.drill.presenter;

import hugo.weaving.DebugLog;

import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.event.SelectedLocaleEvent;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.net.LocaleDownloader;
import mtc.android.drill.view.ManageLanguagePairView;

import rx.Observable;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@PerActivity
public class ManageLanguagePairPresenter extends BusPresenter {

    private static final String MANAGE = "Manage";
    private static final String DELETE = "Delete";
    private static final String DONE = "Done";
    private final OptionsCache optionsCache;
    private final LocaleDownloader localeDownloader;
    private ManageLanguagePairView view;
    private CompositeSubscription compositeSubscription;

    @Inject
    ManageLanguagePairPresenter(final OptionsCache optionsCache,
            final LocaleDownloader localeDownloader) {
        this.compositeSubscription = new CompositeSubscription();
        this.optionsCache = optionsCache;
        this.localeDownloader = localeDownloader;
    }

    public void setView(ManageLanguagePairView languageView) {
        this.view = languageView;
    }

    @DebugLog
    public void selectLanguagePair(LocaleModel model) {
        Timber.tag("ATD-405").d("selectLanguagePair %s", model);

        // The cache is written before the event is sent, so any handler that reads the options
        // cache sees the new pair.
        saveSelection(model);

        sendEvent(SelectedLocaleEvent.create(model));
    }

    private void saveSelection(final LocaleModel locale) {
        // The native option gets the model's toName and the foreign option its fromName;
        // markSelectedLocale rebuilds the label from this pairing.
        optionsCache.putNativeOption(locale.toName());
        optionsCache.putForeignOption(locale.fromName());
    }

    public void contextClick(String label) {
        // The three checks are independent rather than chained, and a label matching none of them
        // changes nothing.
        if (label.equalsIgnoreCase(MANAGE)) {
            view.showDeleteSelection();
        }
        if (label.equalsIgnoreCase(DONE)) {
            view.showSelection();
        }
        if (label.equalsIgnoreCase(DELETE)) {
            view.showDeleteConfirmation();
        }
    }

    @DebugLog
    public void deleteLanguagePairs(final List<LocaleModel> deletedLocales) {
        localeDownloader.delete(deletedLocales);
    }

    @Override
    public void resume() {
        this.compositeSubscription = new CompositeSubscription();
        // This presenter is the registration key that pause later passes to unregister.
        localeDownloader
                .register(this, new LocaleDownloader.OnDownloadLanguagePairListener() {
                    @Override
                    public void onDownloadedList(final List<LocaleModel> downloads) {
                        Timber.tag("ATD-332")
                                .d("LocaleSelectionPresenter onDownloadedList " + downloads.size());
                        // Only pairs whose audio download is complete are shown and counted, so a
                        // pair still downloading cannot be chosen.
                        if (view != null) {
                            final List<LocaleModel> completed = filterIncomplete(downloads);
                            view.renderEntries(completed);
                            markSelectedLocale(completed);
                            updateManageButton(completed);
                        }
                    }

                    @Override
                    public void onListDeleted(final List<LocaleModel> downloads) {
                        // After a deletion, the list is rendered without filtering out incomplete
                        // downloads.
                        view.renderEntries(downloads);
                        updateView(downloads);
                        markSelectedLocale(downloads);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // None
                    }
                });
    }

    private List<LocaleModel> filterIncomplete(final List<LocaleModel> downloads) {
        // This runs synchronously: toBlocking().single() waits for the one list that toList emits,
        // and that list is empty when no pair is complete.
        return Observable.from(downloads)
                .filter(new Func1<LocaleModel, Boolean>() {
                    @Override
                    public Boolean call(final LocaleModel localeModel) {
                        return localeModel.hasCompletedAudioDownload();
                    }
                })
                .toList()
                .toBlocking()
                .single();
    }

    private void updateView(final List<LocaleModel> downloads) {
        // With exactly one pair left there is nothing to choose, so the view returns to selection
        // mode and that pair is saved and announced; zero or several pairs keep delete mode.
        if (downloads.size() == 1) {
            view.showSelection();
            selectLanguagePair(downloads.get(0));
            updateManageButton(downloads);
        } else {
            view.showDeleteSelection();
        }
    }

    @Override
    public void pause() {
        localeDownloader.unregister(this);
    }

    @Override
    @DebugLog
    public void destroy() {
        compositeSubscription.unsubscribe();
        view = null;
    }

    private void markSelectedLocale(final List<LocaleModel> localeModels) {
        final String foreignText = optionsCache.getForeignOption();
        final String nativeText = optionsCache.getNativeOption();
        // Example: native "English" and foreign "Spanish" give "English (from Spanish)", and only
        // a model whose label equals that, ignoring case, is marked. The loop stops at the first
        // match, and if nothing matches, nothing is marked.
        final String joinText = String.format("%s (from %s)", nativeText, foreignText);
        for (final LocaleModel model : localeModels) {

            Timber.tag("ATD-405").d("%s = %s", model.label(), joinText);

            if (model.label().equalsIgnoreCase(joinText)) {
                view.currentSelected(model);
                break;
            }
        }
    }

    private void updateManageButton(final List<LocaleModel> downloads) {
        view.setManageButtonEnabled(hasUsableLocale(downloads));
    }

    private boolean hasUsableLocale(final List<LocaleModel> downloads) {
        int usablePairs = 0;
        for (final LocaleModel locale : downloads) {
            if (locale.hasCompletedAudioDownload()) {
                usablePairs++;
            }
        }
        Timber.tag("ATD-332").d("LocaleSelectionPresenter hasUsableLocale " + usablePairs);

        // More than one usable pair is needed: two completed pairs enable the button and one
        // disables it, so in updateView's single-pair case the button is off.
        return usablePairs > 1;
    }
}
