/*
 * Supplies DisplayCache by pulling a PrefDisplayCache from cacheProvider and passing it through
 * ApplicationModule.provideDisplayCache, which returns it as the interface type.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.cache.DisplayCache;
import mtc.android.drill.data.cache.datasource.PrefDisplayCache;

public final class ApplicationModule_ProvideDisplayCacheFactory implements Factory<DisplayCache> {
  private final ApplicationModule module;

  /**
   * Yields the concrete preference-backed cache. Whether it gives a fresh or a shared instance
   * depends on the provider passed in at creation.
   */
  private final Provider<PrefDisplayCache> cacheProvider;

  public ApplicationModule_ProvideDisplayCacheFactory(
      ApplicationModule module, Provider<PrefDisplayCache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DisplayCache get() {
    // A null from the module raises NullPointerException with the message here, instead of
    // returning null to the injection site.
    return Preconditions.checkNotNull(
        module.provideDisplayCache(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DisplayCache> create(
      ApplicationModule module, Provider<PrefDisplayCache> cacheProvider) {
    return new ApplicationModule_ProvideDisplayCacheFactory(module, cacheProvider);
  }
}
