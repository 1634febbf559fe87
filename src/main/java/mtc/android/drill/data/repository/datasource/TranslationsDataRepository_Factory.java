/*
 * Creates TranslationsDataRepository instances from providers of the translation service, the
 * entity mapper and the translation data source.
 */
package mtc.android.drill.data.repository.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import mtc.android.drill.data.database.TranslationDataSource;
import mtc.android.drill.data.entity.mapper.TranslationEntityMapper;
import mtc.android.drill.data.service.TranslationService;

public final class TranslationsDataRepository_Factory
    implements Factory<TranslationsDataRepository> {
  private final Provider<TranslationService> translationServiceProvider;

  private final Provider<TranslationEntityMapper> entityMapperProvider;

  private final Provider<TranslationDataSource> dataSourceProvider;

  public TranslationsDataRepository_Factory(
      Provider<TranslationService> translationServiceProvider,
      Provider<TranslationEntityMapper> entityMapperProvider,
      Provider<TranslationDataSource> dataSourceProvider) {  
    // Assertions take effect only when enabled in the JVM, so without them a null provider fails
    // later inside get.
    assert translationServiceProvider != null;
    this.translationServiceProvider = translationServiceProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TranslationsDataRepository get() {  
    // Arguments are passed in the constructor's order: service, mapper, then data source. Each
    // call builds a new repository.
    return new TranslationsDataRepository(
        translationServiceProvider.get(), entityMapperProvider.get(), dataSourceProvider.get());
  }

  /**
   * Static entry point that is equal to calling the constructor with the same three providers.
   */
  public static Factory<TranslationsDataRepository> create(
      Provider<TranslationService> translationServiceProvider,
      Provider<TranslationEntityMapper> entityMapperProvider,
      Provider<TranslationDataSource> dataSourceProvider) {  
    return new TranslationsDataRepository_Factory(
        translationServiceProvider, entityMapperProvider, dataSourceProvider);
  }
}
