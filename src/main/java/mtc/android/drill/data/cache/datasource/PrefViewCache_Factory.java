/*
 * Supplies PrefViewCache to the injection graph. Each get() creates a new instance from the
 * provider's SharedPreferences, and the factory itself caches nothing.
 */
package mtc.android.drill.data.cache.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefViewCache_Factory implements Factory<PrefViewCache> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PrefViewCache_Factory(Provider<SharedPreferences> preferencesProvider) {
    // Checked only when assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PrefViewCache get() {
    return new PrefViewCache(preferencesProvider.get());
  }

  public static Factory<PrefViewCache> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new PrefViewCache_Factory(preferencesProvider);
  }
}
