/*
 * Dagger factory for AvailableLanguagePresenter: each get() pulls a mapper, a translations use
 * case and a LocaleDownloader from their providers, constructs the presenter with them and runs
 * the members injector on it before returning it. create() wraps the same four arguments in a new
 * factory.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.mapper.TranslationModelMapper;
import mtc.android.drill.net.LocaleDownloader;

public final class AvailableLanguagePresenter_Factory implements Factory<AvailableLanguagePresenter> {
  private final MembersInjector<AvailableLanguagePresenter> availableLanguagePresenterMembersInjector;

  private final Provider<TranslationModelMapper> mapperProvider;

  /**
   * The constructor qualifies this binding as translations, so the component must supply that
   * named UseCase here.
   */
  private final Provider<UseCase> getTranslationsUseCaseProvider;

  private final Provider<LocaleDownloader> localeDownloaderProvider;

  public AvailableLanguagePresenter_Factory(
      MembersInjector<AvailableLanguagePresenter> availableLanguagePresenterMembersInjector,
      Provider<TranslationModelMapper> mapperProvider,
      Provider<UseCase> getTranslationsUseCaseProvider,
      Provider<LocaleDownloader> localeDownloaderProvider) {
    // Active only with JVM assertions enabled; without them a null is stored and surfaces at
    // get().
    assert availableLanguagePresenterMembersInjector != null;
    this.availableLanguagePresenterMembersInjector = availableLanguagePresenterMembersInjector;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert getTranslationsUseCaseProvider != null;
    this.getTranslationsUseCaseProvider = getTranslationsUseCaseProvider;
    assert localeDownloaderProvider != null;
    this.localeDownloaderProvider = localeDownloaderProvider;
  }

  @Override
  public AvailableLanguagePresenter get() {
    // The order mapper, use case, downloader matches the presenter's constructor; members
    // injection follows construction.
    return MembersInjectors.injectMembers(
        availableLanguagePresenterMembersInjector,
        new AvailableLanguagePresenter(
            mapperProvider.get(), getTranslationsUseCaseProvider.get(), localeDownloaderProvider.get()));
  }

  public static Factory<AvailableLanguagePresenter> create(
      MembersInjector<AvailableLanguagePresenter> availableLanguagePresenterMembersInjector,
      Provider<TranslationModelMapper> mapperProvider,
      Provider<UseCase> getTranslationsUseCaseProvider,
      Provider<LocaleDownloader> localeDownloaderProvider) {
    return new AvailableLanguagePresenter_Factory(
        availableLanguagePresenterMembersInjector,
        mapperProvider,
        getTranslationsUseCaseProvider,
        localeDownloaderProvider);
  }
}
