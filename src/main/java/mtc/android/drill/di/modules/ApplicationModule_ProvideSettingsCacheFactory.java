/*
 * Supplies SettingsCache by fetching a PrefSettingsCache from cacheProvider and routing it through
 * ApplicationModule.provideSettingsCache, which returns it as the interface.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.data.cache.datasource.PrefSettingsCache;

public final class ApplicationModule_ProvideSettingsCacheFactory
    implements Factory<SettingsCache> {
  private final ApplicationModule module;

  private final Provider<PrefSettingsCache> cacheProvider;

  public ApplicationModule_ProvideSettingsCacheFactory(
      ApplicationModule module, Provider<PrefSettingsCache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SettingsCache get() {
    // If the module yields null, NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(
        module.provideSettingsCache(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator matching the constructor. The asserts there check for null arguments only when
   * assertions are enabled.
   */
  public static Factory<SettingsCache> create(
      ApplicationModule module, Provider<PrefSettingsCache> cacheProvider) {
    return new ApplicationModule_ProvideSettingsCacheFactory(module, cacheProvider);
  }
}
