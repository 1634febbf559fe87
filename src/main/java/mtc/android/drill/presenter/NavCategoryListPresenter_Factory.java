/*
 * Supplies NavCategoryListPresenter instances to Dagger. get takes a SettingsCache from the stored
 * provider, constructs the presenter with it and runs the members injector on the result before
 * returning it. create wraps the public constructor so callers can obtain the factory statically.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.SettingsCache;

public final class NavCategoryListPresenter_Factory implements Factory<NavCategoryListPresenter> {
  private final MembersInjector<NavCategoryListPresenter> navCategoryListPresenterMembersInjector;

  private final Provider<SettingsCache> settingsCacheProvider;

  public NavCategoryListPresenter_Factory(
      MembersInjector<NavCategoryListPresenter> navCategoryListPresenterMembersInjector,
      Provider<SettingsCache> settingsCacheProvider) {
    // Each assert fires only when assertions are enabled for the JVM.
    assert navCategoryListPresenterMembersInjector != null;
    this.navCategoryListPresenterMembersInjector = navCategoryListPresenterMembersInjector;
    assert settingsCacheProvider != null;
    this.settingsCacheProvider = settingsCacheProvider;
  }

  @Override
  public NavCategoryListPresenter get() {
    // Constructs a fresh presenter, and asks the provider again, on every call.
    return MembersInjectors.injectMembers(
        navCategoryListPresenterMembersInjector,
        new NavCategoryListPresenter(settingsCacheProvider.get()));
  }

  public static Factory<NavCategoryListPresenter> create(
      MembersInjector<NavCategoryListPresenter> navCategoryListPresenterMembersInjector,
      Provider<SettingsCache> settingsCacheProvider) {
    return new NavCategoryListPresenter_Factory(
        navCategoryListPresenterMembersInjector, settingsCacheProvider);
  }
}
