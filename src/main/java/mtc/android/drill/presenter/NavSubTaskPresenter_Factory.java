/*
 * Creates NavSubTaskPresenter objects for Dagger. It takes a SettingsCache from the provider,
 * passes it to the constructor and hands the new presenter to the members injector, whose
 * injectMembers call returns that same instance. create offers a static way to build the factory
 * from the same two arguments.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.SettingsCache;

public final class NavSubTaskPresenter_Factory implements Factory<NavSubTaskPresenter> {
  private final MembersInjector<NavSubTaskPresenter> navSubTaskPresenterMembersInjector;

  private final Provider<SettingsCache> settingsCacheProvider;

  public NavSubTaskPresenter_Factory(
      MembersInjector<NavSubTaskPresenter> navSubTaskPresenterMembersInjector,
      Provider<SettingsCache> settingsCacheProvider) {
    // These null checks are skipped unless assertions are enabled.
    assert navSubTaskPresenterMembersInjector != null;
    this.navSubTaskPresenterMembersInjector = navSubTaskPresenterMembersInjector;
    assert settingsCacheProvider != null;
    this.settingsCacheProvider = settingsCacheProvider;
  }

  @Override
  public NavSubTaskPresenter get() {
    return MembersInjectors.injectMembers(
        navSubTaskPresenterMembersInjector, new NavSubTaskPresenter(settingsCacheProvider.get()));
  }

  public static Factory<NavSubTaskPresenter> create(
      MembersInjector<NavSubTaskPresenter> navSubTaskPresenterMembersInjector,
      Provider<SettingsCache> settingsCacheProvider) {
    return new NavSubTaskPresenter_Factory(navSubTaskPresenterMembersInjector, settingsCacheProvider);
  }
}
