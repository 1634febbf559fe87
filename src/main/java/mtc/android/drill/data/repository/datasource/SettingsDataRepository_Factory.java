/*
 * Creates SettingsDataRepository instances from a provider of the options cache.
 */
package mtc.android.drill.data.repository.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import mtc.android.drill.data.cache.OptionsCache;

public final class SettingsDataRepository_Factory
    implements Factory<SettingsDataRepository> {
  private final Provider<OptionsCache> optionsCacheProvider;

  public SettingsDataRepository_Factory(Provider<OptionsCache> optionsCacheProvider) {  
    assert optionsCacheProvider != null;
    this.optionsCacheProvider = optionsCacheProvider;
  }

  @Override
  public SettingsDataRepository get() {  
    // Builds a new repository on each call and asks the provider for the cache each time.
    return new SettingsDataRepository(optionsCacheProvider.get());
  }

  public static Factory<SettingsDataRepository> create(
      Provider<OptionsCache> optionsCacheProvider) {  
    return new SettingsDataRepository_Factory(optionsCacheProvider);
  }
}
