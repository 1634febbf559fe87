/*
 * Provides PrefSettingsCache to the injection graph. Every get() constructs a new instance from
 * the SharedPreferences the provider currently returns, and the factory keeps none itself.
 */
package mtc.android.drill.data.cache.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefSettingsCache_Factory implements Factory<PrefSettingsCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefSettingsCache_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    // Only enforced when assertions are enabled at runtime.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PrefSettingsCache get() {
    return new PrefSettingsCache(sharedPreferencesProvider.get());
  }

  public static Factory<PrefSettingsCache> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefSettingsCache_Factory(sharedPreferencesProvider);
  }
}
