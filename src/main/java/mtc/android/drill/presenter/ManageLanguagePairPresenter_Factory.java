/*
 * Builds ManageLanguagePairPresenter instances for Dagger. The constructor stores a members
 * injector and two providers. Each get call asks the providers for an OptionsCache and a
 * LocaleDownloader, passes them to the presenter constructor, then runs member injection on the
 * new object before returning it. create is a static shortcut for the same constructor.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.net.LocaleDownloader;

public final class ManageLanguagePairPresenter_Factory implements Factory<ManageLanguagePairPresenter> {
  private final MembersInjector<ManageLanguagePairPresenter> manageLanguagePairPresenterMembersInjector;

  private final Provider<OptionsCache> optionsCacheProvider;

  private final Provider<LocaleDownloader> localeDownloaderProvider;

  public ManageLanguagePairPresenter_Factory(
      MembersInjector<ManageLanguagePairPresenter> manageLanguagePairPresenterMembersInjector,
      Provider<OptionsCache> optionsCacheProvider,
      Provider<LocaleDownloader> localeDownloaderProvider) {
    // These asserts take effect only when the JVM runs with assertions enabled.
    assert manageLanguagePairPresenterMembersInjector != null;
    this.manageLanguagePairPresenterMembersInjector = manageLanguagePairPresenterMembersInjector;
    assert optionsCacheProvider != null;
    this.optionsCacheProvider = optionsCacheProvider;
    assert localeDownloaderProvider != null;
    this.localeDownloaderProvider = localeDownloaderProvider;
  }

  @Override
  public ManageLanguagePairPresenter get() {
    // A new presenter is built on every call, and Java evaluates the arguments left to right, so
    // the cache provider is queried before the downloader provider.
    return MembersInjectors.injectMembers(
        manageLanguagePairPresenterMembersInjector,
        new ManageLanguagePairPresenter(optionsCacheProvider.get(), localeDownloaderProvider.get()));
  }

  public static Factory<ManageLanguagePairPresenter> create(
      MembersInjector<ManageLanguagePairPresenter> manageLanguagePairPresenterMembersInjector,
      Provider<OptionsCache> optionsCacheProvider,
      Provider<LocaleDownloader> localeDownloaderProvider) {
    return new ManageLanguagePairPresenter_Factory(
        manageLanguagePairPresenterMembersInjector, optionsCacheProvider, localeDownloaderProvider);
  }
}
