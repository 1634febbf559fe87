/*
 * Dagger factory for the domain UserRepository: every get takes a UserDataRepository from the
 * provider and hands it to ApplicationModule.providesUserRepository, which decides the returned
 * object.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.repository.datasource.UserDataRepository;
import mtc.android.drill.domain.repository.UserRepository;

public final class ApplicationModule_ProvidesUserRepositoryFactory implements Factory<UserRepository> {
  private final ApplicationModule module;

  /**
   * Queried on each get; whether it returns one shared UserDataRepository is up to the provider.
   */
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public ApplicationModule_ProvidesUserRepositoryFactory(ApplicationModule module, Provider<UserDataRepository> userDataRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // A null from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.providesUserRepository(userDataRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(ApplicationModule module, Provider<UserDataRepository> userDataRepositoryProvider) {
    return new ApplicationModule_ProvidesUserRepositoryFactory(module, userDataRepositoryProvider);
  }
}
