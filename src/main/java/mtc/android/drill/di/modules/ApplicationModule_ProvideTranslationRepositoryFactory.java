/*
 * Dagger factory binding the domain TranslationRepository: each get pulls a
 * TranslationsDataRepository from its provider and passes it to
 * ApplicationModule.provideTranslationRepository, so domain code depends on the interface while
 * the data class stays behind it.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.repository.datasource.TranslationsDataRepository;
import mtc.android.drill.domain.repository.TranslationRepository;

public final class ApplicationModule_ProvideTranslationRepositoryFactory implements Factory<TranslationRepository> {
  private final ApplicationModule module;

  /**
   * Supplies the data-layer implementation; it is asked again on every get, so reuse of one
   * instance depends on the provider.
   */
  private final Provider<TranslationsDataRepository> repositoryProvider;

  public ApplicationModule_ProvideTranslationRepositoryFactory(ApplicationModule module, Provider<TranslationsDataRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TranslationRepository get() {
    // A null returned by the module throws NullPointerException rather than reaching callers.
    return Preconditions.checkNotNull(
        module.provideTranslationRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslationRepository> create(ApplicationModule module, Provider<TranslationsDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvideTranslationRepositoryFactory(module, repositoryProvider);
  }
}
