/*
 * Supplies RomanizationCache by asking cacheProvider for a PrefRomanizationCache and passing it
 * through ApplicationModule.provideRomanizationCache, which returns the same object typed as the
 * interface.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.cache.RomanizationCache;
import mtc.android.drill.data.cache.datasource.PrefRomanizationCache;

public final class ApplicationModule_ProvideRomanizationCacheFactory
    implements Factory<RomanizationCache> {
  private final ApplicationModule module;

  /**
   * Supplies the concrete cache. Its get() is called once for each call to this factory's get().
   */
  private final Provider<PrefRomanizationCache> cacheProvider;

  public ApplicationModule_ProvideRomanizationCacheFactory(
      ApplicationModule module, Provider<PrefRomanizationCache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public RomanizationCache get() {
    // A null from the module is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideRomanizationCache(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RomanizationCache> create(
      ApplicationModule module, Provider<PrefRomanizationCache> cacheProvider) {
    return new ApplicationModule_ProvideRomanizationCacheFactory(module, cacheProvider);
  }
}
