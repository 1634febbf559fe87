/*
 * Builds LocaleDownloader instances for Dagger by holding one Provider per constructor dependency
 * and asking each provider again on every get() call. The static create() method wraps the same
 * eight providers in a new factory and returns it as the Factory interface type. The providers are
 * set once in the constructor and never replaced, so every LocaleDownloader from one factory draws
 * its collaborators from the same sources. Whether those collaborators are shared or new for each
 * call depends on how each provider is scoped, not on this class.
 */
package mtc.android.drill.net;

import dagger.internal.Factory;

import javax.inject.Provider;

import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.domain.interactor.DeleteLocale;
import mtc.android.drill.domain.interactor.DownloadLocale;
import mtc.android.drill.domain.interactor.GetLocales;
import mtc.android.drill.mapper.LocaleModelMapper;
import mtc.android.drill.mapper.TranslationModelMapper;

public final class LocaleDownloader_Factory implements Factory<LocaleDownloader> {
  private final Provider<DownloadLocale> downloadLocaleUseCaseProvider;

  private final Provider<DeleteLocale> deleteLocaleUseCaseProvider;

  private final Provider<AudioDownloader> audioDownloaderProvider;

  private final Provider<TranslationModelMapper> translationModelMapperProvider;

  private final Provider<InternetConnectivity> connectivityProvider;

  private final Provider<GetLocales> getLocalesProvider;

  private final Provider<LocaleModelMapper> localeMapperProvider;

  private final Provider<SettingsCache> settingsCacheProvider;

  public LocaleDownloader_Factory(
      Provider<DownloadLocale> downloadLocaleUseCaseProvider,
      Provider<DeleteLocale> deleteLocaleUseCaseProvider,
      Provider<AudioDownloader> audioDownloaderProvider,
      Provider<TranslationModelMapper> translationModelMapperProvider,
      Provider<InternetConnectivity> connectivityProvider,
      Provider<GetLocales> getLocalesProvider,
      Provider<LocaleModelMapper> localeMapperProvider,
      Provider<SettingsCache> settingsCacheProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // as is and fails later, with a NullPointerException when get() calls it.
    assert downloadLocaleUseCaseProvider != null;
    this.downloadLocaleUseCaseProvider = downloadLocaleUseCaseProvider;
    assert deleteLocaleUseCaseProvider != null;
    this.deleteLocaleUseCaseProvider = deleteLocaleUseCaseProvider;
    assert audioDownloaderProvider != null;
    this.audioDownloaderProvider = audioDownloaderProvider;
    assert translationModelMapperProvider != null;
    this.translationModelMapperProvider = translationModelMapperProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert getLocalesProvider != null;
    this.getLocalesProvider = getLocalesProvider;
    assert localeMapperProvider != null;
    this.localeMapperProvider = localeMapperProvider;
    assert settingsCacheProvider != null;
    this.settingsCacheProvider = settingsCacheProvider;
  }

  @Override
  public LocaleDownloader get() {
    // The arguments must follow the LocaleDownloader constructor's parameter order; all eight
    // types differ, so a misordering fails to compile instead of wiring the wrong dependency.
    return new LocaleDownloader(
        downloadLocaleUseCaseProvider.get(),
        deleteLocaleUseCaseProvider.get(),
        audioDownloaderProvider.get(),
        translationModelMapperProvider.get(),
        connectivityProvider.get(),
        getLocalesProvider.get(),
        localeMapperProvider.get(),
        settingsCacheProvider.get());
  }

  /**
   * Callers receive the Factory interface rather than this concrete class, and each call builds a
   * separate factory around the given providers.
   */
  public static Factory<LocaleDownloader> create(
      Provider<DownloadLocale> downloadLocaleUseCaseProvider,
      Provider<DeleteLocale> deleteLocaleUseCaseProvider,
      Provider<AudioDownloader> audioDownloaderProvider,
      Provider<TranslationModelMapper> translationModelMapperProvider,
      Provider<InternetConnectivity> connectivityProvider,
      Provider<GetLocales> getLocalesProvider,
      Provider<LocaleModelMapper> localeMapperProvider,
      Provider<SettingsCache> settingsCacheProvider) {
    return new LocaleDownloader_Factory(
        downloadLocaleUseCaseProvider,
        deleteLocaleUseCaseProvider,
        audioDownloaderProvider,
        translationModelMapperProvider,
        connectivityProvider,
        getLocalesProvider,
        localeMapperProvider,
        settingsCacheProvider);
  }
}
