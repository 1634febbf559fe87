/*
 * Supplies PrefDisplayCache to the injection graph. Each get() builds a new instance from the
 * SharedPreferences the provider returns at that moment, and the factory itself caches nothing.
 */
package mtc.android.drill.data.cache.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefDisplayCache_Factory implements Factory<PrefDisplayCache> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PrefDisplayCache_Factory(Provider<SharedPreferences> preferencesProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PrefDisplayCache get() {
    return new PrefDisplayCache(preferencesProvider.get());
  }

  public static Factory<PrefDisplayCache> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new PrefDisplayCache_Factory(preferencesProvider);
  }
}
