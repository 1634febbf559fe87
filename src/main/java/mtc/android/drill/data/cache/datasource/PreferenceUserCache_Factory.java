/*
 * Creates PreferenceUserCache objects for the injection graph. Each get() builds a fresh instance
 * from the provider's current SharedPreferences, and the factory keeps no instance of its own.
 */
package mtc.android.drill.data.cache.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceUserCache_Factory implements Factory<PreferenceUserCache> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferenceUserCache_Factory(Provider<SharedPreferences> preferencesProvider) {
    // Evaluated only when the JVM runs with assertions enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceUserCache get() {
    return new PreferenceUserCache(preferencesProvider.get());
  }

  public static Factory<PreferenceUserCache> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceUserCache_Factory(preferencesProvider);
  }
}
