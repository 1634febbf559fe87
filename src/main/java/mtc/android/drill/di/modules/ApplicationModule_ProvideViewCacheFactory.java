/*
 * Supplies ViewCache by fetching a PrefViewCache from cacheProvider and passing it through
 * ApplicationModule.provideViewCache, which returns it as the interface type.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.cache.ViewCache;
import mtc.android.drill.data.cache.datasource.PrefViewCache;

public final class ApplicationModule_ProvideViewCacheFactory implements Factory<ViewCache> {
  private final ApplicationModule module;

  private final Provider<PrefViewCache> cacheProvider;

  public ApplicationModule_ProvideViewCacheFactory(
      ApplicationModule module, Provider<PrefViewCache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ViewCache get() {
    // Calls the provider on every request, then null-checks the module's result and throws
    // NullPointerException with the message below if it is null.
    return Preconditions.checkNotNull(
        module.provideViewCache(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewCache> create(
      ApplicationModule module, Provider<PrefViewCache> cacheProvider) {
    return new ApplicationModule_ProvideViewCacheFactory(module, cacheProvider);
  }
}
