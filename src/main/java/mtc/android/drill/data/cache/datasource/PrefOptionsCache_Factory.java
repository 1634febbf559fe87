/*
 * Creates PrefOptionsCache objects for the injection graph. Every get() builds a fresh instance
 * from whatever SharedPreferences the provider returns, and the factory keeps no instance of its
 * own.
 */
package mtc.android.drill.data.cache.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefOptionsCache_Factory implements Factory<PrefOptionsCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefOptionsCache_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    // This null check runs only when assertions are enabled.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PrefOptionsCache get() {
    return new PrefOptionsCache(sharedPreferencesProvider.get());
  }

  public static Factory<PrefOptionsCache> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefOptionsCache_Factory(sharedPreferencesProvider);
  }
}
