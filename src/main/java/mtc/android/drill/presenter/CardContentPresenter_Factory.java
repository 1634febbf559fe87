/*
 * Builds CardContentPresenter instances for the Dagger object graph. The constructor keeps one
 * javax.inject Provider for each presenter dependency, plus a MembersInjector. get asks each
 * provider for a value, calls the presenter's constructor with those values, then runs member
 * injection on the new instance before returning it. create is a static shortcut for the
 * constructor and takes the same arguments in the same order. The factory holds no other state, so
 * each get call builds a new presenter from whatever the providers return at that moment.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.DisplayCache;
import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.RomanizationCache;
import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.data.cache.ViewCache;
import mtc.android.drill.domain.interactor.GetIncompleteAudioLocales;
import mtc.android.drill.domain.interactor.HasUsableLocale;
import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.mapper.LocaleModelMapper;
import mtc.android.drill.net.AudioDownloader;
import mtc.android.drill.net.InternetConnectivity;

public final class CardContentPresenter_Factory implements Factory<CardContentPresenter> {
  /**
   * Applied to every presenter in get, after the constructor has run.
   */
  private final MembersInjector<CardContentPresenter> cardContentPresenterMembersInjector;

  /**
   * This provider and getLocalesUseCaseProvider both supply the same UseCase type, so the compiler
   * cannot catch them being swapped. Their positions in the constructor call decide which one
   * becomes the selected-locale use case.
   */
  private final Provider<UseCase> getSelectedLocaleProvider;

  private final Provider<UseCase> getLocalesUseCaseProvider;

  private final Provider<SettingsCache> settingsCacheProvider;

  private final Provider<RomanizationCache> romanizationCacheProvider;

  private final Provider<OptionsCache> optionsCacheProvider;

  private final Provider<LocaleModelMapper> localeMapperProvider;

  /**
   * Declared after the mapper and passed seventh in get, which matches the presenter constructor's
   * parameter order rather than the presenter's field order.
   */
  private final Provider<InternetConnectivity> internetConnectivityProvider;

  private final Provider<GetIncompleteAudioLocales> getIncompleteAudioLocalesProvider;

  private final Provider<AudioDownloader> audioDownloaderProvider;

  private final Provider<ViewCache> viewCacheProvider;

  private final Provider<DisplayCache> displayCacheProvider;

  private final Provider<HasUsableLocale> hasUsableLocaleProvider;

  public CardContentPresenter_Factory(
      MembersInjector<CardContentPresenter> cardContentPresenterMembersInjector,
      Provider<UseCase> getSelectedLocaleProvider,
      Provider<UseCase> getLocalesUseCaseProvider,
      Provider<SettingsCache> settingsCacheProvider,
      Provider<RomanizationCache> romanizationCacheProvider,
      Provider<OptionsCache> optionsCacheProvider,
      Provider<LocaleModelMapper> localeMapperProvider,
      Provider<InternetConnectivity> internetConnectivityProvider,
      Provider<GetIncompleteAudioLocales> getIncompleteAudioLocalesProvider,
      Provider<AudioDownloader> audioDownloaderProvider,
      Provider<ViewCache> viewCacheProvider,
      Provider<DisplayCache> displayCacheProvider,
      Provider<HasUsableLocale> hasUsableLocaleProvider) {
    // These null checks run only when the JVM has assertions enabled with -ea; otherwise a null
    // provider fails later, at the first get call.
    assert cardContentPresenterMembersInjector != null;
    this.cardContentPresenterMembersInjector = cardContentPresenterMembersInjector;
    assert getSelectedLocaleProvider != null;
    this.getSelectedLocaleProvider = getSelectedLocaleProvider;
    assert getLocalesUseCaseProvider != null;
    this.getLocalesUseCaseProvider = getLocalesUseCaseProvider;
    assert settingsCacheProvider != null;
    this.settingsCacheProvider = settingsCacheProvider;
    assert romanizationCacheProvider != null;
    this.romanizationCacheProvider = romanizationCacheProvider;
    assert optionsCacheProvider != null;
    this.optionsCacheProvider = optionsCacheProvider;
    assert localeMapperProvider != null;
    this.localeMapperProvider = localeMapperProvider;
    assert internetConnectivityProvider != null;
    this.internetConnectivityProvider = internetConnectivityProvider;
    assert getIncompleteAudioLocalesProvider != null;
    this.getIncompleteAudioLocalesProvider = getIncompleteAudioLocalesProvider;
    assert audioDownloaderProvider != null;
    this.audioDownloaderProvider = audioDownloaderProvider;
    assert viewCacheProvider != null;
    this.viewCacheProvider = viewCacheProvider;
    assert displayCacheProvider != null;
    this.displayCacheProvider = displayCacheProvider;
    assert hasUsableLocaleProvider != null;
    this.hasUsableLocaleProvider = hasUsableLocaleProvider;
  }

  @Override
  public CardContentPresenter get() {
    // Each provider is called once per get, in constructor-argument order, so a provider that
    // builds new objects yields fresh dependencies for every presenter.
    return MembersInjectors.injectMembers(
        cardContentPresenterMembersInjector,
        new CardContentPresenter(
            getSelectedLocaleProvider.get(),
            getLocalesUseCaseProvider.get(),
            settingsCacheProvider.get(),
            romanizationCacheProvider.get(),
            optionsCacheProvider.get(),
            localeMapperProvider.get(),
            internetConnectivityProvider.get(),
            getIncompleteAudioLocalesProvider.get(),
            audioDownloaderProvider.get(),
            viewCacheProvider.get(),
            displayCacheProvider.get(),
            hasUsableLocaleProvider.get()));
  }

  /**
   * Takes the arguments in exactly the constructor's order and adds nothing else.
   */
  public static Factory<CardContentPresenter> create(
      MembersInjector<CardContentPresenter> cardContentPresenterMembersInjector,
      Provider<UseCase> getSelectedLocaleProvider,
      Provider<UseCase> getLocalesUseCaseProvider,
      Provider<SettingsCache> settingsCacheProvider,
      Provider<RomanizationCache> romanizationCacheProvider,
      Provider<OptionsCache> optionsCacheProvider,
      Provider<LocaleModelMapper> localeMapperProvider,
      Provider<InternetConnectivity> internetConnectivityProvider,
      Provider<GetIncompleteAudioLocales> getIncompleteAudioLocalesProvider,
      Provider<AudioDownloader> audioDownloaderProvider,
      Provider<ViewCache> viewCacheProvider,
      Provider<DisplayCache> displayCacheProvider,
      Provider<HasUsableLocale> hasUsableLocaleProvider) {
    return new CardContentPresenter_Factory(
        cardContentPresenterMembersInjector,
        getSelectedLocaleProvider,
        getLocalesUseCaseProvider,
        settingsCacheProvider,
        romanizationCacheProvider,
        optionsCacheProvider,
        localeMapperProvider,
        internetConnectivityProvider,
        getIncompleteAudioLocalesProvider,
        audioDownloaderProvider,
        viewCacheProvider,
        displayCacheProvider,
        hasUsableLocaleProvider);
  }
}
