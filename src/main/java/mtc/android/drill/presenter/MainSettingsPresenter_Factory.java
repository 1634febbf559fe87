/*
 * Creates MainSettingsPresenter instances. Each get call takes the user-info use case, the
 * clear-logged-user use case and the romanization, settings and options caches from their
 * providers. It constructs a new presenter with them in that order and passes it through the
 * members injector before returning it. Nothing is held between calls, and create only forwards to
 * the constructor.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.RomanizationCache;
import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.domain.interactor.UseCase;

public final class MainSettingsPresenter_Factory implements Factory<MainSettingsPresenter> {
  private final MembersInjector<MainSettingsPresenter> mainSettingsPresenterMembersInjector;
  /**
   * Both use-case providers have the same type, so only their position tells them apart: the first
   * must give the user-info use case and the second the clear-logged-user one. Swapping them would
   * still compile, and the settings screen would then run the wrong use case.
   */
  private final Provider<UseCase> getUserInfoUseCaseProvider;
  private final Provider<UseCase> clearLoggedUserUseCaseProvider;
  private final Provider<RomanizationCache> romanizationCacheProvider;
  private final Provider<SettingsCache> settingsCacheProvider;
  private final Provider<OptionsCache> optionsCacheProvider;

  public MainSettingsPresenter_Factory(
      MembersInjector<MainSettingsPresenter> mainSettingsPresenterMembersInjector,
      Provider<UseCase> getUserInfoUseCaseProvider,
      Provider<UseCase> clearLoggedUserUseCaseProvider,
      Provider<RomanizationCache> romanizationCacheProvider,
      Provider<SettingsCache> settingsCacheProvider,
      Provider<OptionsCache> optionsCacheProvider) {
    // With assertions disabled these checks are skipped, and a null provider surfaces at the first
    // call to get.
    assert mainSettingsPresenterMembersInjector != null;
    this.mainSettingsPresenterMembersInjector = mainSettingsPresenterMembersInjector;
    assert getUserInfoUseCaseProvider != null;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    assert clearLoggedUserUseCaseProvider != null;
    this.clearLoggedUserUseCaseProvider = clearLoggedUserUseCaseProvider;
    assert romanizationCacheProvider != null;
    this.romanizationCacheProvider = romanizationCacheProvider;
    assert settingsCacheProvider != null;
    this.settingsCacheProvider = settingsCacheProvider;
    assert optionsCacheProvider != null;
    this.optionsCacheProvider = optionsCacheProvider;
  }

  @Override
  public MainSettingsPresenter get() {
    // A new presenter is built on every call, with new values from each provider.
    return MembersInjectors.injectMembers(
        mainSettingsPresenterMembersInjector,
        new MainSettingsPresenter(
            getUserInfoUseCaseProvider.get(),
            clearLoggedUserUseCaseProvider.get(),
            romanizationCacheProvider.get(),
            settingsCacheProvider.get(),
            optionsCacheProvider.get()));
  }

  public static Factory<MainSettingsPresenter> create(
      MembersInjector<MainSettingsPresenter> mainSettingsPresenterMembersInjector,
      Provider<UseCase> getUserInfoUseCaseProvider,
      Provider<UseCase> clearLoggedUserUseCaseProvider,
      Provider<RomanizationCache> romanizationCacheProvider,
      Provider<SettingsCache> settingsCacheProvider,
      Provider<OptionsCache> optionsCacheProvider) {
    return new MainSettingsPresenter_Factory(
        mainSettingsPresenterMembersInjector,
        getUserInfoUseCaseProvider,
        clearLoggedUserUseCaseProvider,
        romanizationCacheProvider,
        settingsCacheProvider,
        optionsCacheProvider);
  }
}
