/*
 * Builds LocaleDataRepository instances from five providers, one for each constructor argument,
 * fetching each dependency when a repository is built. The constructor and the static create
 * method both just keep the providers, and get assembles a repository from the values those
 * providers return at that moment.
 */
package mtc.android.drill.data.repository.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.data.database.LocaleDataSource;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper;
import mtc.android.drill.data.service.LocaleService;

public final class LocaleDataRepository_Factory implements Factory<LocaleDataRepository> {
  /**
   * Supplies the files-directory string that the repository uses as the base path for locale
   * folders.
   */
  private final Provider<String> directoryProvider;

  private final Provider<LocaleEntityMapper> mapperProvider;

  private final Provider<LocaleService> localeServiceProvider;

  private final Provider<LocaleDataSource> dataSourceProvider;

  private final Provider<UserCache> userCacheProvider;

  public LocaleDataRepository_Factory(
      Provider<String> directoryProvider,
      Provider<LocaleEntityMapper> mapperProvider,
      Provider<LocaleService> localeServiceProvider,
      Provider<LocaleDataSource> dataSourceProvider,
      Provider<UserCache> userCacheProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider
    // surfaces later as a NullPointerException in get.
    assert directoryProvider != null;
    this.directoryProvider = directoryProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert localeServiceProvider != null;
    this.localeServiceProvider = localeServiceProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert userCacheProvider != null;
    this.userCacheProvider = userCacheProvider;
  }

  @Override
  public LocaleDataRepository get() {
    // Each call builds a new repository and asks every provider again, so a single shared instance
    // has to come from whoever calls this factory.
    return new LocaleDataRepository(
        directoryProvider.get(),
        mapperProvider.get(),
        localeServiceProvider.get(),
        dataSourceProvider.get(),
        userCacheProvider.get());
  }

  /**
   * Equivalent to calling the constructor, with the argument order matching the repository's
   * constructor.
   */
  public static Factory<LocaleDataRepository> create(
      Provider<String> directoryProvider,
      Provider<LocaleEntityMapper> mapperProvider,
      Provider<LocaleService> localeServiceProvider,
      Provider<LocaleDataSource> dataSourceProvider,
      Provider<UserCache> userCacheProvider) {
    return new LocaleDataRepository_Factory(
        directoryProvider, mapperProvider, localeServiceProvider, dataSourceProvider, userCacheProvider);
  }
}
