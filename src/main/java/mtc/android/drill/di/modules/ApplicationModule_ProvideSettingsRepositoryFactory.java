/*
 * Supplies SettingsRepository by taking a SettingsDataRepository from repositoryProvider and
 * handing it to ApplicationModule.provideSettingsRepository, which returns it unchanged under the
 * domain interface.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.repository.datasource.SettingsDataRepository;
import mtc.android.drill.domain.repository.SettingsRepository;

public final class ApplicationModule_ProvideSettingsRepositoryFactory
    implements Factory<SettingsRepository> {
  private final ApplicationModule module;

  /**
   * Provider of the data-layer repository. It is queried once per get(), and nothing is cached
   * here.
   */
  private final Provider<SettingsDataRepository> repositoryProvider;

  public ApplicationModule_ProvideSettingsRepositoryFactory(
      ApplicationModule module, Provider<SettingsDataRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsRepository get() {
    // The provider runs first, then the module method. A null from the module throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideSettingsRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsRepository> create(
      ApplicationModule module, Provider<SettingsDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvideSettingsRepositoryFactory(module, repositoryProvider);
  }
}
