/*
 * Turns a DeleteLocale drawn from the provider into a UseCase through
 * UseCaseModule.provideDeleteLocaleUseCase, rejecting null with checkNotNull.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.domain.interactor.DeleteLocale;
import mtc.android.drill.domain.interactor.UseCase;

public final class UseCaseModule_ProvideDeleteLocaleUseCaseFactory implements Factory<UseCase> {
  private final UseCaseModule module;

  private final Provider<DeleteLocale> useCaseProvider;

  public UseCaseModule_ProvideDeleteLocaleUseCaseFactory(
      UseCaseModule module, Provider<DeleteLocale> useCaseProvider) {
    // These asserts run only when the JVM has assertions on.
    assert module != null;
    this.module = module;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Each call asks the provider again, so whether the instance repeats depends on that provider.
   * The module simply passes the instance through.
   */
  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(
        module.provideDeleteLocaleUseCase(useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      UseCaseModule module, Provider<DeleteLocale> useCaseProvider) {
    return new UseCaseModule_ProvideDeleteLocaleUseCaseFactory(module, useCaseProvider);
  }
}
