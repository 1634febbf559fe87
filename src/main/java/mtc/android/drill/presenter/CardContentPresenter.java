/*
 * Drives the card content screen. At startup it asks whether any locale has viewable cards, then
 * either shows the first-language download or restores the saved locale, display preference and
 * view preference. Once a locale is known, handleSelectedLocale clamps the saved navigation
 * positions and posts sticky navigation, search and romanization events. While resumed it listens
 * on the default EventBus for card, locale, connectivity and tap events, and on the
 * AudioDownloader for errors. setView must be called before initialize, because the callbacks
 * write to the stored view; destroy releases the use cases and drops the view.
 */
package mtc.android.drill.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import mtc.android.drill.data.cache.DisplayCache;
import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.RomanizationCache;
import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.data.cache.ViewCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.Locale;
import mtc.android.drill.domain.interactor.DefaultSubscriber;
import mtc.android.drill.domain.interactor.GetIncompleteAudioLocales;
import mtc.android.drill.domain.interactor.GetSelectedLocale;
import mtc.android.drill.domain.interactor.HasUsableLocale;
import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.event.DeckCardDoubleTapEvent;
import mtc.android.drill.event.DisplayCardsEvent;
import mtc.android.drill.event.DisplayFeedbackEvent;
import mtc.android.drill.event.DownloadFirstLanguageEvent;
import mtc.android.drill.event.EnableDeckRomanizationEvent;
import mtc.android.drill.event.NavCategoryEvent;
import mtc.android.drill.event.NavCategoryListEvent;
import mtc.android.drill.event.NavSubTaskEvent;
import mtc.android.drill.event.NetworkConnectivityEvent;
import mtc.android.drill.event.SearchTabEvent;
import mtc.android.drill.event.SelectFirstItemEvent;
import mtc.android.drill.event.SelectedLocaleEvent;
import mtc.android.drill.event.ShuffleCardsEvent;
import mtc.android.drill.event.StopAudioPlaybackEvent;
import mtc.android.drill.event.StudyModeEvent;
import mtc.android.drill.mapper.LocaleModelMapper;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.CategoryModel;
import mtc.android.drill.model.DisplayPreference;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.model.ViewPreference;
import mtc.android.drill.net.AudioDownloader;
import mtc.android.drill.net.ConnectivityErrorException;
import mtc.android.drill.net.InsufficientDiskStorageException;
import mtc.android.drill.net.InternetConnectivity;
import mtc.android.drill.view.CardContentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Holds the last deck received in cardModels and contentTitle, which both study-mode senders read;
 * both fields stay null until a DisplayCardsEvent arrives while the presenter is registered.
 */
@PerActivity
public class CardContentPresenter extends BusPresenter {
  private static final String TAG = "CardContentPresenter";

  private final GetIncompleteAudioLocales getIncompleteAudioLocales;
  private final AudioDownloader audioDownloader;
  private final ViewCache viewCache;
  private final DisplayCache displayCache;
  private final HasUsableLocale hasUsableLocale;
  private UseCase getSelectedLocale;
  private UseCase getLocalesUseCase;
  private SettingsCache settingsCache;
  private RomanizationCache romanizationCache;
  private OptionsCache optionsCache;
  private LocaleModelMapper localeMapper;
  /**
   * {@link CardModel} Items contained within the deck view.
   */
  private List<CardModel> cardModels;
  private String contentTitle;
  private CardContentView cardContentView;
  private InternetConnectivity internetConnectivity;

  @Inject
  CardContentPresenter(
      @Named("selectedLocale") UseCase getSelectedLocale,
      @Named("locales") UseCase getLocalesUseCase, SettingsCache settingsCache,
      RomanizationCache romanizationCache, OptionsCache optionsCache,
      LocaleModelMapper localeModelMapper, InternetConnectivity internetConnectivity,
      GetIncompleteAudioLocales getIncompleteAudioLocales, AudioDownloader audioDownloader,
      ViewCache viewCache, DisplayCache displayCache, HasUsableLocale hasUsableLocale) {
    this.getSelectedLocale = getSelectedLocale;
    this.getLocalesUseCase = getLocalesUseCase;
    this.settingsCache = settingsCache;
    this.romanizationCache = romanizationCache;
    this.optionsCache = optionsCache;
    this.localeMapper = localeModelMapper;
    this.internetConnectivity = internetConnectivity;
    this.getIncompleteAudioLocales = getIncompleteAudioLocales;
    this.audioDownloader = audioDownloader;
    this.viewCache = viewCache;
    this.displayCache = displayCache;
    this.hasUsableLocale = hasUsableLocale;
  }

  /**
   * Entry point after setView; the rest of startup runs from the HasUsableLocale result.
   */
  public void initialize() {
    checkForUsableLocale();
  }

  private void checkForUsableLocale() {

    // If the app has a locale containing cards which can be viewed,
    // then load the settings; otherwise offer the initial language download.
    hasUsableLocale.execute(new DefaultSubscriber<Boolean>() {
      @Override
      public void onNext(Boolean canUse) {

        // A false result leaves settings unloaded; loadSettings runs later when a
        // DownloadFirstLanguageEvent arrives.
        if (canUse) {
          loadSettings();
        } else {
          cardContentView.showInitialLanguageDownload();
        }
      }
    });
  }

  /**
   * Reached either from the usable-locale check or from onDownloadFirstLanguageEvent. The selected
   * locale is requested first, and its navigation events are posted from the subscriber's onNext.
   * The display and view preferences are restored directly, and then the main layout is made
   * visible.
   */
  private void loadSettings() {
    // Restore user selections upon startup.
    loadSelectedLocale();

    restoreDisplaySelection();

    restoreViewSelection();

    cardContentView.setMainLayoutVisible();
  }

  /**
   * Runs on every resume, and pause unregisters with the same key, so each resume/pause pair adds
   * and removes one listener. Only onError acts; it maps failures to view messages.
   */
  private void addAudioDownloaderListener() {
    audioDownloader.register(this, new AudioDownloader.OnAudioDownloaderListener() {

      @Override
      public void onLocaleAudioDownloadComplete(long localeId) {

      }

      @Override
      public void onStarted(LocaleModel model) {

      }

      @Override
      public void onStopped() {

      }

      @Override
      public void onNext(long localeId, int currentDownloadPercent) {

      }

      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        // A write failure carrying the ENOSPC text is treated like
        // InsufficientDiskStorageException, so either form shows the storage message.
        if (e.getMessage() != null && e.getMessage().contains("ENOSPC (No space left on device)")) {
          cardContentView.showInsufficientStorage();
        }
        if(e instanceof InsufficientDiskStorageException){
          cardContentView.showInsufficientStorage();
        }
        if(e instanceof ConnectivityErrorException){
          cardContentView.showInternetConnectionError();
        }
      }
    });
  }

  /**
   * Called when connectivity is lost. A non-empty list of locales with unfinished audio, combined
   * with no connection, shows the update-failed dialog; an empty list shows nothing.
   */
  private void checkForIncompleteDownloadDueToNetworkNotAvailable() {
    Timber.tag("ATD-332").d("CardContentPresenter checkForIncompleteDownloadDueToNetworkNotAvailable");
    // If any incomplete audio downloads are discovered and the Internet cannot be
    // reached, then show an error message.
    getIncompleteAudioLocales.execute(new DefaultSubscriber<List<Locale>>() {

      @Override
      public void onNext(List<Locale> locales) {
        if (!locales.isEmpty() && internetConnectivity.isNotConnected()) {
          internetConnectivity.displayUpdateFailedDialog();
        }
      }
    });
  }

  private void loadSelectedLocale() {
    Timber.d("");
    // The foreign and native option names choose which locale pair GetSelectedLocale looks up, so
    // they must be set on the use case before execute.
    String fromName = optionsCache.getForeignOption();
    String toName = optionsCache.getNativeOption();

    ((GetSelectedLocale) getSelectedLocale).setFromName(fromName);
    ((GetSelectedLocale) getSelectedLocale).setToName(toName);

    getSelectedLocale.execute(new DefaultSubscriber<Locale>() {
      @Override
      public void onError(Throwable e) {
        // A failed lookup only prints the trace, so no navigation events are posted and the screen
        // keeps what it already showed.
        e.printStackTrace();
      }

      @Override
      public void onNext(Locale result) {
        // The domain Locale is mapped to a LocaleModel so this path shares handleSelectedLocale
        // with onSelectedLocaleEvent.
        LocaleModel locale = localeMapper.transform(result);
        handleSelectedLocale(locale);
      }
    });
  }

  private void restoreDisplaySelection() {
    String value = displayCache.restorePreference();

    DisplayPreference preference;
    // An empty stored value falls back to NATIVE. Any other value must be an exact constant name,
    // which saveDisplayPreference ensures by storing name(); otherwise valueOf throws
    // IllegalArgumentException.
    if (value.isEmpty()) {
      preference = DisplayPreference.NATIVE;
    } else {
      preference = DisplayPreference.valueOf(value);
    }

    cardContentView.setDisplayPreference(preference);

    // The restored preference is also posted, so bus listeners start in the same mode as the view.
    sendEvent(preference);
  }

  private void restoreViewSelection() {
    String value = viewCache.restorePreference();
    // Same rule as the display preference: empty means DECK, otherwise the constant name stored by
    // saveViewPreference. Unlike the display preference, nothing is posted.
    ViewPreference preference = value.isEmpty() ? ViewPreference.DECK
        : ViewPreference.valueOf(value);
    cardContentView.setViewPreference(preference);
  }

  /**
   * Categories are sorted so the saved adapter position maps to the same category each time. For
   * example, keys {Verbs, Animals} become [Animals, Verbs], and position 1 selects Verbs. A stored
   * position past the end of its list, as when a newly chosen locale has fewer categories, groups
   * or subtasks, is put back to the list's first entry.
   */
  private void handleSelectedLocale(LocaleModel locale) {
    Timber.d("");
    // Records whether the current locale offers romanization, for readers of SettingsCache.
    settingsCache.setHasRomanizationOption(locale.hasRomanization());

    Set<String> categorySet = locale.content().keySet();
    List<String> categories = new ArrayList<>(categorySet);
    Collections.sort(categories);

    // Each position is checked against the list it indexes before get is called, in the order
    // category, group, subtask, because each list depends on the previous choice. For example, a
    // saved category position of 5 with 3 categories becomes 0 and selects the first sorted key.
    if (settingsCache.getCategorySelectedAdapterPosition() >= categories.size()) {
      settingsCache.putCategorySelectedAdapterPosition(0);
    }
    String category = categories.get(settingsCache.getCategorySelectedAdapterPosition());

    List<CategoryModel> categoryModels = locale.content().get(category);
    if (settingsCache.getCategoryListSelectedAdapterPosition() >= categoryModels.size()) {
      settingsCache.putCategoryListSelectedAdapterPosition(0);
    }
    CategoryModel categoryModel = categoryModels.get(
        settingsCache.getCategoryListSelectedAdapterPosition());
    // The subtask position is only clamped here; this method does not otherwise read it.
    if (settingsCache.getSubTaskSelectedAdapterPosition() >= categoryModel.getSubtasks().size()) {
      settingsCache.putSubTaskSelectedAdapterPosition(0);
    }

    // Posted sticky so subscribers that register later still receive the latest state. The order
    // runs from the top-level categories down to the subtasks, then the first-item selection.
    sendStickyEvent(NavCategoryEvent.create(categories, locale));
    sendStickyEvent(NavCategoryListEvent.create(category, categoryModels));
    sendStickyEvent(NavSubTaskEvent.create(categoryModel.getEnglishTitle(),
        categoryModel.getSubtasks()));
    sendStickyEvent(SelectFirstItemEvent.create());
    sendStickyEvent(SearchTabEvent.create(locale.hasRomanization(), locale.cards()));

    // Romanization is enabled in the deck only when the locale supports it and the user setting is
    // on; for example, true and false gives false.
    boolean shouldEnableRomanization = locale.hasRomanization() && romanizationCache
        .showRomanization();
    sendStickyEvent(EnableDeckRomanizationEvent.create(shouldEnableRomanization));
  }

  /**
   * Posts an event asking any playing audio to stop.
   */
  public void sendStopAudioPlaybackEvent() {
    sendEvent(StopAudioPlaybackEvent.create());
  }

  /**
   * Starts study mode at index 0 of the last deck; the double-tap handler sends the same event
   * with the tapped position instead.
   */
  public void sendStudyModeEvent() {
    sendEvent(StudyModeEvent.create(0, contentTitle, cardModels));
  }

  @Override
  public void resume() {
    // Registering here means the @Subscribe methods receive events only between resume and pause;
    // non-sticky events posted while paused never reach them.
    EventBus.getDefault().register(this);
    addAudioDownloaderListener();
    audioDownloader.resume();
    // Monitoring is switched on at each resume; onNetworkConnectivityEvent turns it off again once
    // connected.
    internetConnectivity.enableNetworkConnectivityMonitor(true);
  }

  @Override
  public void pause() {
    // Pairs with addAudioDownloaderListener, so each pause removes the listener that the matching
    // resume added.
    EventBus.getDefault().unregister(this);
    audioDownloader.unregister(this);
  }

  @Override
  public void destroy() {
    // The view and connectivity fields are nulled below, so the presenter must not be initialized
    // or resumed after destroy.
    hasUsableLocale.unsubscribe();
    getSelectedLocale.unsubscribe();
    getLocalesUseCase.unsubscribe();
    getIncompleteAudioLocales.unsubscribe();
    cardContentView = null;
    internetConnectivity.enableNetworkConnectivityMonitor(false);
    internetConnectivity = null;
  }

  @Subscribe
  public void onSelectedLocaleEvent(SelectedLocaleEvent event) {
    handleSelectedLocale(event.locale());
  }

  @Subscribe
  public void onDisplayCardsEvent(DisplayCardsEvent event) {
    // These two fields feed both study-mode events, so a deck must arrive before study mode is
    // started.
    cardModels = event.entries();
    contentTitle = event.title();

    cardContentView.setCardTotal(cardModels.size());
    // Close the navigation menu once the cards have been received.
    cardContentView.closeNavMenu();
  }

  @Subscribe
  public void onNetworkConnectivityEvent(NetworkConnectivityEvent event) {
    Timber.d(event.isConnected() + "");
    // On reconnect, monitoring is turned off and downloads resume. On loss, downloads stop,
    // monitoring stays on to catch the reconnect, and any unfinished locale audio triggers the
    // update-failed dialog.
    if (event.isConnected()) {
      internetConnectivity.enableNetworkConnectivityMonitor(false);
      audioDownloader.resume();
    } else {
      audioDownloader.stop();
      internetConnectivity.enableNetworkConnectivityMonitor(true);
      checkForIncompleteDownloadDueToNetworkNotAvailable();
    }
  }

  @Subscribe
  public void onDisplayFeedbackEvent(DisplayFeedbackEvent event) {
    cardContentView.showFeedback();
  }

  @Subscribe
  public void onDeckItemDoubleTapEvent(DeckCardDoubleTapEvent event) {
    // Uses the tapped card's position as the study-mode start, together with the deck stored by
    // onDisplayCardsEvent; the event is posted before the view switches mode.
    sendEvent(StudyModeEvent.create(event.position(), contentTitle, cardModels));
    cardContentView.startStudyMode();
  }

  @Subscribe
  public void onDownloadFirstLanguageEvent(DownloadFirstLanguageEvent event) {
    // Resumes the startup path that checkForUsableLocale skipped when no usable locale existed.
    loadSettings();
  }

  public void setView(CardContentView cardContentView) {
    this.cardContentView = cardContentView;
  }

  /**
   * Stores the enum name so restoreViewSelection can parse it with valueOf.
   */
  public void saveViewPreference(ViewPreference preference) {
    viewCache.savePreference(preference.name());
  }

  /**
   * Unlike saveViewPreference, the display change is also posted at once, so listeners switch mode
   * immediately.
   */
  public void saveDisplayPreference(DisplayPreference preference) {
    displayCache.savePreference(preference.name());
    sendEvent(preference);
  }

  public void triggerShuffleEvent() {
    sendEvent(ShuffleCardsEvent.create());
  }
}
