/*
 * Supplies AudioResourcesRepository through ApplicationModule.provideLocaleAudioRepository. get()
 * fetches an AudioResourcesDataRepository from repositoryProvider, and the module returns it typed
 * as the domain interface.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.repository.datasource.AudioResourcesDataRepository;
import mtc.android.drill.domain.repository.AudioResourcesRepository;

public final class ApplicationModule_ProvideLocaleAudioRepositoryFactory
    implements Factory<AudioResourcesRepository> {
  private final ApplicationModule module;

  /**
   * Queried on every get(), so this factory returns whatever instance the provider yields each
   * time. It keeps no copy of its own.
   */
  private final Provider<AudioResourcesDataRepository> repositoryProvider;

  public ApplicationModule_ProvideLocaleAudioRepositoryFactory(
      ApplicationModule module, Provider<AudioResourcesDataRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AudioResourcesRepository get() {
    // Throws NullPointerException with this message if the module method yields null, since that
    // method carries no @Nullable.
    return Preconditions.checkNotNull(
        module.provideLocaleAudioRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioResourcesRepository> create(
      ApplicationModule module, Provider<AudioResourcesDataRepository> repositoryProvider) {
    return new ApplicationModule_ProvideLocaleAudioRepositoryFactory(module, repositoryProvider);
  }
}
