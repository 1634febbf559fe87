/*
 * Supplies UserCache by asking cacheProvider for a PreferenceUserCache and routing it through
 * ApplicationModule.providesUserCache, which returns the same object typed as UserCache.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.data.cache.datasource.PreferenceUserCache;

public final class ApplicationModule_ProvidesUserCacheFactory implements Factory<UserCache> {
  private final ApplicationModule module;

  private final Provider<PreferenceUserCache> cacheProvider;

  /**
   * Takes the module and the provider for its method's argument. Both are stored unchanged and
   * used on every get().
   */
  public ApplicationModule_ProvidesUserCacheFactory(
      ApplicationModule module, Provider<PreferenceUserCache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public UserCache get() {
    // A null result triggers NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesUserCache(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCache> create(
      ApplicationModule module, Provider<PreferenceUserCache> cacheProvider) {
    return new ApplicationModule_ProvidesUserCacheFactory(module, cacheProvider);
  }
}
