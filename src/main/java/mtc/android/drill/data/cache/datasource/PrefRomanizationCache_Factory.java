/*
 * Creates PrefRomanizationCache objects for the injection graph. Each get() call builds a new
 * instance from the provider's current SharedPreferences, and the factory holds no instance
 * itself.
 */
package mtc.android.drill.data.cache.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefRomanizationCache_Factory implements Factory<PrefRomanizationCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefRomanizationCache_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    // Evaluated only when the JVM has assertions enabled.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PrefRomanizationCache get() {
    return new PrefRomanizationCache(sharedPreferencesProvider.get());
  }

  public static Factory<PrefRomanizationCache> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefRomanizationCache_Factory(sharedPreferencesProvider);
  }
}
