/*
 * Builds DeckPresenter instances for Dagger. Each get() asks the three providers for an options,
 * settings and romanization cache and passes them to the DeckPresenter constructor in that order.
 * It then runs the members injector on the new object and returns it.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.RomanizationCache;
import mtc.android.drill.data.cache.SettingsCache;

public final class DeckPresenter_Factory implements Factory<DeckPresenter> {
  private final MembersInjector<DeckPresenter> deckPresenterMembersInjector;
  private final Provider<OptionsCache> optionsCacheProvider;
  private final Provider<SettingsCache> settingsCacheProvider;
  private final Provider<RomanizationCache> romanizationCacheProvider;

  public DeckPresenter_Factory(
      MembersInjector<DeckPresenter> deckPresenterMembersInjector,
      Provider<OptionsCache> optionsCacheProvider,
      Provider<SettingsCache> settingsCacheProvider,
      Provider<RomanizationCache> romanizationCacheProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, when get() calls it.
    assert deckPresenterMembersInjector != null;
    this.deckPresenterMembersInjector = deckPresenterMembersInjector;
    assert optionsCacheProvider != null;
    this.optionsCacheProvider = optionsCacheProvider;
    assert settingsCacheProvider != null;
    this.settingsCacheProvider = settingsCacheProvider;
    assert romanizationCacheProvider != null;
    this.romanizationCacheProvider = romanizationCacheProvider;
  }

  @Override 
  public DeckPresenter get() {  
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the constructor has run.
    return MembersInjectors.injectMembers(deckPresenterMembersInjector, new DeckPresenter(
        optionsCacheProvider.get(), settingsCacheProvider.get(), romanizationCacheProvider.get()));
  }

  public static Factory<DeckPresenter> create(
      MembersInjector<DeckPresenter> deckPresenterMembersInjector,
      Provider<OptionsCache> optionsCacheProvider,
      Provider<SettingsCache> settingsCacheProvider,
      Provider<RomanizationCache> romanizationCacheProvider) {  
    // Static entry point taking the same arguments as the constructor.
    return new DeckPresenter_Factory(deckPresenterMembersInjector, optionsCacheProvider, settingsCacheProvider, romanizationCacheProvider);
  }
}
