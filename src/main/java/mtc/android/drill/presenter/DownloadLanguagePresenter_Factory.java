/*
 * Builds DownloadLanguagePresenter instances for Dagger from seven providers and a members
 * injector. Each get() asks every provider for one value and passes them to the presenter
 * constructor in its parameter order: translation mapper, locale mapper, audio downloader,
 * translations use case, locale downloader, options cache, user cache. It then injects members
 * into the new object and returns it.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.domain.interactor.GetTranslations;
import mtc.android.drill.mapper.LocaleModelMapper;
import mtc.android.drill.mapper.TranslationModelMapper;
import mtc.android.drill.net.AudioDownloader;
import mtc.android.drill.net.LocaleDownloader;

public final class DownloadLanguagePresenter_Factory implements Factory<DownloadLanguagePresenter> {
  /**
   * Applied to each presenter after construction, so it works on a fully built object.
   */
  private final MembersInjector<DownloadLanguagePresenter> downloadLanguagePresenterMembersInjector;
  /**
   * Providers are queried on each get(), not at construction, so values are fetched per presenter.
   */
  private final Provider<TranslationModelMapper> translationMapperProvider;
  private final Provider<LocaleModelMapper> localeMapperProvider;
  private final Provider<AudioDownloader> audioDownloaderProvider;
  private final Provider<GetTranslations> getTranslationsProvider;
  private final Provider<LocaleDownloader> localeDownloaderProvider;
  private final Provider<OptionsCache> optionsCacheProvider;
  private final Provider<UserCache> userCacheProvider;

  public DownloadLanguagePresenter_Factory(
      MembersInjector<DownloadLanguagePresenter> downloadLanguagePresenterMembersInjector,
      Provider<TranslationModelMapper> translationMapperProvider,
      Provider<LocaleModelMapper> localeMapperProvider,
      Provider<AudioDownloader> audioDownloaderProvider,
      Provider<GetTranslations> getTranslationsProvider,
      Provider<LocaleDownloader> localeDownloaderProvider,
      Provider<OptionsCache> optionsCacheProvider,
      Provider<UserCache> userCacheProvider) {  
    // Checked only when Java assertions are enabled; without them a null provider is kept and
    // fails at the first get().
    assert downloadLanguagePresenterMembersInjector != null;
    this.downloadLanguagePresenterMembersInjector = downloadLanguagePresenterMembersInjector;
    assert translationMapperProvider != null;
    this.translationMapperProvider = translationMapperProvider;
    assert localeMapperProvider != null;
    this.localeMapperProvider = localeMapperProvider;
    assert audioDownloaderProvider != null;
    this.audioDownloaderProvider = audioDownloaderProvider;
    assert getTranslationsProvider != null;
    this.getTranslationsProvider = getTranslationsProvider;
    assert localeDownloaderProvider != null;
    this.localeDownloaderProvider = localeDownloaderProvider;
    assert optionsCacheProvider != null;
    this.optionsCacheProvider = optionsCacheProvider;
    assert userCacheProvider != null;
    this.userCacheProvider = userCacheProvider;
  }

  @Override 
  public DownloadLanguagePresenter get() {  
    // injectMembers returns the instance it was given, so the caller gets the constructed
    // presenter with its members set.
    return MembersInjectors.injectMembers(
        downloadLanguagePresenterMembersInjector,
        new DownloadLanguagePresenter(
            translationMapperProvider.get(),
            localeMapperProvider.get(),
            audioDownloaderProvider.get(),
            getTranslationsProvider.get(),
            localeDownloaderProvider.get(),
            optionsCacheProvider.get(),
            userCacheProvider.get()));
  }

  /**
   * Static entry point taking the same arguments, in the same order, as the constructor.
   */
  public static Factory<DownloadLanguagePresenter> create(
      MembersInjector<DownloadLanguagePresenter> downloadLanguagePresenterMembersInjector,
      Provider<TranslationModelMapper> translationMapperProvider,
      Provider<LocaleModelMapper> localeMapperProvider,
      Provider<AudioDownloader> audioDownloaderProvider,
      Provider<GetTranslations> getTranslationsProvider,
      Provider<LocaleDownloader> localeDownloaderProvider,
      Provider<OptionsCache> optionsCacheProvider,
      Provider<UserCache> userCacheProvider) {  
    return new DownloadLanguagePresenter_Factory(
        downloadLanguagePresenterMembersInjector,
        translationMapperProvider,
        localeMapperProvider,
        audioDownloaderProvider,
        getTranslationsProvider,
        localeDownloaderProvider,
        optionsCacheProvider,
        userCacheProvider);
  }
}
