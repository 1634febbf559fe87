/*
 * Supplies LoginModule's UseCase binding by taking a RequestUserData from useCaseProvider and
 * passing it through provideRequestUserDataTokenUseCase, which returns it typed as UseCase.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.domain.interactor.RequestUserData;
import mtc.android.drill.domain.interactor.UseCase;

public final class LoginModule_ProvideRequestUserDataTokenUseCaseFactory
    implements Factory<UseCase> {
  private final LoginModule module;

  /**
   * Source of the concrete interactor, queried afresh on each get(). This factory keeps no
   * instance of its own.
   */
  private final Provider<RequestUserData> useCaseProvider;

  public LoginModule_ProvideRequestUserDataTokenUseCaseFactory(
      LoginModule module, Provider<RequestUserData> useCaseProvider) {
    assert module != null;
    this.module = module;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase get() {
    // A null from the module method raises NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideRequestUserDataTokenUseCase(useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      LoginModule module, Provider<RequestUserData> useCaseProvider) {
    return new LoginModule_ProvideRequestUserDataTokenUseCaseFactory(module, useCaseProvider);
  }
}
