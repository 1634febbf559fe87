/*
 * Supplies the UseCase bound by UseCaseModule.provideClearLoggedUserUseCase. It takes a
 * ClearLoggedUser from the injected provider and returns it as UseCase after a null check.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.domain.interactor.ClearLoggedUser;
import mtc.android.drill.domain.interactor.UseCase;

public final class UseCaseModule_ProvideClearLoggedUserUseCaseFactory implements Factory<UseCase> {
  private final UseCaseModule module;

  private final Provider<ClearLoggedUser> useCaseProvider;

  public UseCaseModule_ProvideClearLoggedUserUseCaseFactory(
      UseCaseModule module, Provider<ClearLoggedUser> useCaseProvider) {
    // The asserts check the constructor arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * The module method returns its argument unchanged, so the result is exactly the instance the
   * provider gave. A null from it raises NullPointerException.
   */
  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(
        module.provideClearLoggedUserUseCase(useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      UseCaseModule module, Provider<ClearLoggedUser> useCaseProvider) {
    return new UseCaseModule_ProvideClearLoggedUserUseCaseFactory(module, useCaseProvider);
  }
}
