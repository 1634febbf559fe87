/*
 * Builds StudyModePresenter instances for Dagger. Each call to get pulls one value from each cache
 * provider and passes them to the constructor in options, settings, romanization order. It then
 * runs the members injector on the new object. Nothing is held between calls, so every get yields
 * a new presenter.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.RomanizationCache;
import mtc.android.drill.data.cache.SettingsCache;

public final class StudyModePresenter_Factory implements Factory<StudyModePresenter> {
  private final MembersInjector<StudyModePresenter> studyModePresenterMembersInjector;
  private final Provider<OptionsCache> optionsCacheProvider;
  private final Provider<SettingsCache> settingsCacheProvider;
  private final Provider<RomanizationCache> romanizationCacheProvider;

  public StudyModePresenter_Factory(MembersInjector<StudyModePresenter> studyModePresenterMembersInjector, Provider<OptionsCache> optionsCacheProvider, Provider<SettingsCache> settingsCacheProvider, Provider<RomanizationCache> romanizationCacheProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails only when get dereferences it.
    assert studyModePresenterMembersInjector != null;
    this.studyModePresenterMembersInjector = studyModePresenterMembersInjector;
    assert optionsCacheProvider != null;
    this.optionsCacheProvider = optionsCacheProvider;
    assert settingsCacheProvider != null;
    this.settingsCacheProvider = settingsCacheProvider;
    assert romanizationCacheProvider != null;
    this.romanizationCacheProvider = romanizationCacheProvider;
  }

  @Override
  public StudyModePresenter get() {  
    // Providers are queried on every call, in argument order; injectMembers then fills any
    // injectable members of the constructed presenter and returns it.
    return MembersInjectors.injectMembers(studyModePresenterMembersInjector, new StudyModePresenter(optionsCacheProvider.get(), settingsCacheProvider.get(), romanizationCacheProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<StudyModePresenter> create(MembersInjector<StudyModePresenter> studyModePresenterMembersInjector, Provider<OptionsCache> optionsCacheProvider, Provider<SettingsCache> settingsCacheProvider, Provider<RomanizationCache> romanizationCacheProvider) {  
    return new StudyModePresenter_Factory(studyModePresenterMembersInjector, optionsCacheProvider, settingsCacheProvider, romanizationCacheProvider);
  }
}
