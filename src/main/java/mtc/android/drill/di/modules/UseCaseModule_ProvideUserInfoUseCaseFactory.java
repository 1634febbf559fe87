/*
 * Yields a UseCase by passing a GetUserInfo from the injected provider through
 * UseCaseModule.provideUserInfoUseCase, which returns it unchanged.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.domain.interactor.GetUserInfo;
import mtc.android.drill.domain.interactor.UseCase;

public final class UseCaseModule_ProvideUserInfoUseCaseFactory implements Factory<UseCase> {
  private final UseCaseModule module;

  private final Provider<GetUserInfo> useCaseProvider;

  public UseCaseModule_ProvideUserInfoUseCaseFactory(
      UseCaseModule module, Provider<GetUserInfo> useCaseProvider) {
    // The asserts only run when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * The provider is queried on every call and nothing is cached here. A null result causes
   * checkNotNull to throw NullPointerException with the message below.
   */
  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(
        module.provideUserInfoUseCase(useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      UseCaseModule module, Provider<GetUserInfo> useCaseProvider) {
    return new UseCaseModule_ProvideUserInfoUseCaseFactory(module, useCaseProvider);
  }
}
