/*
 * Builds LocaleSelectionPresenter instances for the Dagger component. Each call to get takes a
 * fresh value from the options cache, locale downloader and audio downloader providers and passes
 * them to the presenter's constructor in that order. It then hands the new object to the members
 * injector, which fills any injected fields before the presenter is returned. The static create
 * method only wraps the constructor, so the component can hold the factory as a Factory.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.net.AudioDownloader;
import mtc.android.drill.net.LocaleDownloader;

public final class LocaleSelectionPresenter_Factory implements Factory<LocaleSelectionPresenter> {
  private final MembersInjector<LocaleSelectionPresenter> localeSelectionPresenterMembersInjector;
  private final Provider<OptionsCache> optionsCacheProvider;
  private final Provider<LocaleDownloader> localeDownloaderProvider;
  private final Provider<AudioDownloader> audioDownloaderProvider;

  public LocaleSelectionPresenter_Factory(
      MembersInjector<LocaleSelectionPresenter> localeSelectionPresenterMembersInjector,
      Provider<OptionsCache> optionsCacheProvider,
      Provider<LocaleDownloader> localeDownloaderProvider,
      Provider<AudioDownloader> audioDownloaderProvider) {
    // These assertions run only when the JVM enables them; otherwise a null provider is stored and
    // fails later, on the first call to get.
    assert localeSelectionPresenterMembersInjector != null;
    this.localeSelectionPresenterMembersInjector = localeSelectionPresenterMembersInjector;
    assert optionsCacheProvider != null;
    this.optionsCacheProvider = optionsCacheProvider;
    assert localeDownloaderProvider != null;
    this.localeDownloaderProvider = localeDownloaderProvider;
    assert audioDownloaderProvider != null;
    this.audioDownloaderProvider = audioDownloaderProvider;
  }

  @Override
  public LocaleSelectionPresenter get() {
    // Nothing is cached here, so every call yields a new presenter built from new provider values.
    return MembersInjectors.injectMembers(
        localeSelectionPresenterMembersInjector,
        new LocaleSelectionPresenter(
            optionsCacheProvider.get(),
            localeDownloaderProvider.get(),
            audioDownloaderProvider.get()));
  }

  public static Factory<LocaleSelectionPresenter> create(
      MembersInjector<LocaleSelectionPresenter> localeSelectionPresenterMembersInjector,
      Provider<OptionsCache> optionsCacheProvider,
      Provider<LocaleDownloader> localeDownloaderProvider,
      Provider<AudioDownloader> audioDownloaderProvider) {
    return new LocaleSelectionPresenter_Factory(
        localeSelectionPresenterMembersInjector,
        optionsCacheProvider,
        localeDownloaderProvider,
        audioDownloaderProvider);
  }
}
