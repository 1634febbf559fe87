/*
 * Supplies LocaleRepository by fetching a LocaleDataRepository from repositoryProvider and passing
 * it through ApplicationModule.provideLocaleRepository, which returns it unchanged under the
 * interface.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.repository.datasource.LocaleDataRepository;
import mtc.android.drill.domain.repository.LocaleRepository;

public final class ApplicationModule_ProvideLocaleRepositoryFactory
    implements Factory<LocaleRepository> {
  private final ApplicationModule module;

  private final Provider<LocaleDataRepository> repositoryProvider;

  /**
   * Takes the module whose method is called and the provider for that method's single argument.
   * Both are stored as given and used on every get().
   */
  public ApplicationModule_ProvideLocaleRepositoryFactory(
      ApplicationModule module, Provider<LocaleDataRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocaleRepository get() {
    // The provider is invoked first, then the module method. A null result raises
    // NullPointerException rather than reaching the consumer.
    return Preconditions.checkNotNull(
        module.provideLocaleRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocaleRepository> create(
      ApplicationModule module, Provider<LocaleDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvideLocaleRepositoryFactory(module, repositoryProvider);
  }
}
