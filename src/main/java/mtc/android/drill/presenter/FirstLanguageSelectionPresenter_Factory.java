/*
 * Dagger Factory that builds FirstLanguageSelectionPresenter. It holds one Provider for each
 * constructor argument, plus a MembersInjector. Each get() asks every provider for a value,
 * constructs a new presenter with those values and runs member injection on it. create only
 * forwards its arguments to the constructor. Provider order in both signatures must match the
 * presenter's constructor, because four providers share the UseCase type and would still compile
 * if swapped.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.domain.interactor.GetIncompleteAudioLocales;
import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.mapper.LocaleModelMapper;
import mtc.android.drill.mapper.TranslationModelMapper;
import mtc.android.drill.net.AudioDownloader;
import mtc.android.drill.net.LocaleDownloader;

public final class FirstLanguageSelectionPresenter_Factory implements Factory<FirstLanguageSelectionPresenter> {
  /**
   * Applied to each new presenter after construction; MembersInjectors.injectMembers returns the
   * instance it was given, which get() passes back.
   */
  private final MembersInjector<FirstLanguageSelectionPresenter> firstLanguageSelectionPresenterMembersInjector;

  private final Provider<TranslationModelMapper> translationMapperProvider;

  private final Provider<LocaleModelMapper> localeMapperProvider;

  private final Provider<AudioDownloader> audioDownloaderProvider;

  /**
   * The four UseCase providers are distinguished only by position: download locale, translations,
   * delete locale and user info, matching the presenter's Named parameters in that order.
   */
  private final Provider<UseCase> downloadLocaleUseCaseProvider;

  private final Provider<UseCase> getTranslationsUseCaseProvider;

  private final Provider<UseCase> deleteLocaleUseCaseProvider;

  private final Provider<UseCase> getUserInfoUseCaseProvider;

  private final Provider<GetIncompleteAudioLocales> getIncompleteAudioLocalesProvider;

  private final Provider<LocaleDownloader> localeDownloaderProvider;

  private final Provider<OptionsCache> optionsCacheProvider;

  private final Provider<UserCache> userCacheProvider;

  /**
   * Stores every provider without calling it; no dependency is created until get() runs.
   */
  public FirstLanguageSelectionPresenter_Factory(
      MembersInjector<FirstLanguageSelectionPresenter> firstLanguageSelectionPresenterMembersInjector,
      Provider<TranslationModelMapper> translationMapperProvider,
      Provider<LocaleModelMapper> localeMapperProvider,
      Provider<AudioDownloader> audioDownloaderProvider,
      Provider<UseCase> downloadLocaleUseCaseProvider,
      Provider<UseCase> getTranslationsUseCaseProvider,
      Provider<UseCase> deleteLocaleUseCaseProvider,
      Provider<UseCase> getUserInfoUseCaseProvider,
      Provider<GetIncompleteAudioLocales> getIncompleteAudioLocalesProvider,
      Provider<LocaleDownloader> localeDownloaderProvider,
      Provider<OptionsCache> optionsCacheProvider,
      Provider<UserCache> userCacheProvider) { 
    // These null checks are Java assert statements, so they run only when assertions are enabled;
    // otherwise a null provider fails later, at its first use in get().
    assert firstLanguageSelectionPresenterMembersInjector != null;
    this.firstLanguageSelectionPresenterMembersInjector = firstLanguageSelectionPresenterMembersInjector;
    assert translationMapperProvider != null;
    this.translationMapperProvider = translationMapperProvider;
    assert localeMapperProvider != null;
    this.localeMapperProvider = localeMapperProvider;
    assert audioDownloaderProvider != null;
    this.audioDownloaderProvider = audioDownloaderProvider;
    assert downloadLocaleUseCaseProvider != null;
    this.downloadLocaleUseCaseProvider = downloadLocaleUseCaseProvider;
    assert getTranslationsUseCaseProvider != null;
    this.getTranslationsUseCaseProvider = getTranslationsUseCaseProvider;
    assert deleteLocaleUseCaseProvider != null;
    this.deleteLocaleUseCaseProvider = deleteLocaleUseCaseProvider;
    assert getUserInfoUseCaseProvider != null;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    assert getIncompleteAudioLocalesProvider != null;
    this.getIncompleteAudioLocalesProvider = getIncompleteAudioLocalesProvider;
    assert localeDownloaderProvider != null;
    this.localeDownloaderProvider = localeDownloaderProvider;
    assert optionsCacheProvider != null;
    this.optionsCacheProvider = optionsCacheProvider;
    assert userCacheProvider != null;
    this.userCacheProvider = userCacheProvider;
  }

  @Override
  public FirstLanguageSelectionPresenter get() {  
    // Each call constructs a fresh presenter and calls get() on every provider once, in
    // constructor order; the providers decide whether the values they return are shared.
    return MembersInjectors.injectMembers(
        firstLanguageSelectionPresenterMembersInjector, new FirstLanguageSelectionPresenter(
            translationMapperProvider.get(), 
            localeMapperProvider.get(), 
            audioDownloaderProvider.get(), 
            downloadLocaleUseCaseProvider.get(), 
            getTranslationsUseCaseProvider.get(), 
            deleteLocaleUseCaseProvider.get(), 
            getUserInfoUseCaseProvider.get(), 
            getIncompleteAudioLocalesProvider.get(), 
            localeDownloaderProvider.get(), 
            optionsCacheProvider.get(), 
            userCacheProvider.get()));
  }

  /**
   * Static creation path that does no work beyond the constructor, so the same non-null
   * expectations apply to its arguments.
   */
  public static Factory<FirstLanguageSelectionPresenter> create(
      MembersInjector<FirstLanguageSelectionPresenter> firstLanguageSelectionPresenterMembersInjector,
      Provider<TranslationModelMapper> translationMapperProvider,
      Provider<LocaleModelMapper> localeMapperProvider,
      Provider<AudioDownloader> audioDownloaderProvider,
      Provider<UseCase> downloadLocaleUseCaseProvider,
      Provider<UseCase> getTranslationsUseCaseProvider,
      Provider<UseCase> deleteLocaleUseCaseProvider,
      Provider<UseCase> getUserInfoUseCaseProvider,
      Provider<GetIncompleteAudioLocales> getIncompleteAudioLocalesProvider,
      Provider<LocaleDownloader> localeDownloaderProvider,
      Provider<OptionsCache> optionsCacheProvider,
      Provider<UserCache> userCacheProvider) { 
    return new FirstLanguageSelectionPresenter_Factory(
        firstLanguageSelectionPresenterMembersInjector, 
        translationMapperProvider, 
        localeMapperProvider, 
        audioDownloaderProvider, 
        downloadLocaleUseCaseProvider, 
        getTranslationsUseCaseProvider, 
        deleteLocaleUseCaseProvider, 
        getUserInfoUseCaseProvider, 
        getIncompleteAudioLocalesProvider, 
        localeDownloaderProvider, 
        optionsCacheProvider, 
        userCacheProvider);
  }
}
