/*
 * Builds CornerstonePresenter for Dagger. get asks the SettingsCache provider for a value,
 * constructs a new presenter with it and runs the members injector on it before returning it.
 * create wraps the constructor, and the asserts check both arguments only when assertions are
 * enabled with -ea.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.SettingsCache;

public final class CornerstonePresenter_Factory implements Factory<CornerstonePresenter> {
  private final MembersInjector<CornerstonePresenter> cornerstonePresenterMembersInjector;
  private final Provider<SettingsCache> settingsCacheProvider;
  public CornerstonePresenter_Factory(
      MembersInjector<CornerstonePresenter> cornerstonePresenterMembersInjector,
      Provider<SettingsCache> settingsCacheProvider) {
    assert cornerstonePresenterMembersInjector != null;
    this.cornerstonePresenterMembersInjector = cornerstonePresenterMembersInjector;
    assert settingsCacheProvider != null;
    this.settingsCacheProvider = settingsCacheProvider;
  }
  @Override
  public CornerstonePresenter get() {
    // Builds a new presenter on every call; nothing is cached here.
    return MembersInjectors.injectMembers(
        cornerstonePresenterMembersInjector,
        new CornerstonePresenter(settingsCacheProvider.get()));
  }
  public static Factory<CornerstonePresenter> create(
      MembersInjector<CornerstonePresenter> cornerstonePresenterMembersInjector,
      Provider<SettingsCache> settingsCacheProvider) {
    return new CornerstonePresenter_Factory(
        cornerstonePresenterMembersInjector, settingsCacheProvider);
  }
}
