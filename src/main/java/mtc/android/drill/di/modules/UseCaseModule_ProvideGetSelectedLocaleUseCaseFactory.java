/*
 * Delivers a GetSelectedLocale, obtained from the injected provider, as a UseCase through
 * UseCaseModule.provideGetSelectedLocaleUseCase. A null result is rejected.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.domain.interactor.GetSelectedLocale;
import mtc.android.drill.domain.interactor.UseCase;

public final class UseCaseModule_ProvideGetSelectedLocaleUseCaseFactory
    implements Factory<UseCase> {
  private final UseCaseModule module;

  private final Provider<GetSelectedLocale> useCaseProvider;

  public UseCaseModule_ProvideGetSelectedLocaleUseCaseFactory(
      UseCaseModule module, Provider<GetSelectedLocale> useCaseProvider) {
    // Both asserts run only when the JVM enables assertions.
    assert module != null;
    this.module = module;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * The object returned is the very instance the provider supplied, since the module method
   * returns its parameter. No result is kept between calls, and a null result throws
   * NullPointerException.
   */
  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(
        module.provideGetSelectedLocaleUseCase(useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      UseCaseModule module, Provider<GetSelectedLocale> useCaseProvider) {
    return new UseCaseModule_ProvideGetSelectedLocaleUseCaseFactory(module, useCaseProvider);
  }
}
