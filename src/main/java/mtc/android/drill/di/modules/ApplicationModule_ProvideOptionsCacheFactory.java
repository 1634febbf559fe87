/*
 * Supplies OptionsCache by pulling a PrefOptionsCache from cacheProvider and returning it through
 * ApplicationModule.provideOptionsCache under the interface type.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.datasource.PrefOptionsCache;

public final class ApplicationModule_ProvideOptionsCacheFactory implements Factory<OptionsCache> {
  private final ApplicationModule module;

  private final Provider<PrefOptionsCache> cacheProvider;

  public ApplicationModule_ProvideOptionsCacheFactory(
      ApplicationModule module, Provider<PrefOptionsCache> cacheProvider) {
    assert module != null;
    this.module = module;
    // This check is active only with Java assertions enabled. Otherwise a null provider is
    // accepted here and fails with NullPointerException inside get().
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OptionsCache get() {
    // Each call queries cacheProvider again, so any sharing of instances comes from the provider,
    // not from this factory.
    return Preconditions.checkNotNull(
        module.provideOptionsCache(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OptionsCache> create(
      ApplicationModule module, Provider<PrefOptionsCache> cacheProvider) {
    return new ApplicationModule_ProvideOptionsCacheFactory(module, cacheProvider);
  }
}
