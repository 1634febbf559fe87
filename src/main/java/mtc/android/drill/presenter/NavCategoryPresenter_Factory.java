/*
 * Dagger factory for NavCategoryPresenter. Each get call pulls a SettingsCache from its provider,
 * constructs a new presenter and passes it through the members injector, which returns the same
 * object. The static create method forwards to the constructor.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.SettingsCache;

public final class NavCategoryPresenter_Factory implements Factory<NavCategoryPresenter> {
  private final MembersInjector<NavCategoryPresenter> navCategoryPresenterMembersInjector;

  private final Provider<SettingsCache> settingsCacheProvider;

  public NavCategoryPresenter_Factory(
      MembersInjector<NavCategoryPresenter> navCategoryPresenterMembersInjector,
      Provider<SettingsCache> settingsCacheProvider) {
    // Null checks here depend on the JVM running with assertions enabled.
    assert navCategoryPresenterMembersInjector != null;
    this.navCategoryPresenterMembersInjector = navCategoryPresenterMembersInjector;
    assert settingsCacheProvider != null;
    this.settingsCacheProvider = settingsCacheProvider;
  }

  @Override
  public NavCategoryPresenter get() {
    // injectMembers runs after construction, so injected members are set only once the constructor
    // has finished.
    return MembersInjectors.injectMembers(
        navCategoryPresenterMembersInjector,
        new NavCategoryPresenter(settingsCacheProvider.get()));
  }

  public static Factory<NavCategoryPresenter> create(
      MembersInjector<NavCategoryPresenter> navCategoryPresenterMembersInjector,
      Provider<SettingsCache> settingsCacheProvider) {
    return new NavCategoryPresenter_Factory(
        navCategoryPresenterMembersInjector, settingsCacheProvider);
  }
}
