/*
 * Yields a UseCase by passing a DownloadLocale from the injected provider through
 * UseCaseModule.provideDownloadLocaleUseCase, which returns it unchanged.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.domain.interactor.DownloadLocale;
import mtc.android.drill.domain.interactor.UseCase;

public final class UseCaseModule_ProvideDownloadLocaleUseCaseFactory implements Factory<UseCase> {
  private final UseCaseModule module;

  private final Provider<DownloadLocale> useCaseProvider;

  public UseCaseModule_ProvideDownloadLocaleUseCaseFactory(
      UseCaseModule module, Provider<DownloadLocale> useCaseProvider) {
    // Null arguments are caught here only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * No caching happens in this class; the returned UseCase is the provider's DownloadLocale, and a
   * null one makes checkNotNull throw NullPointerException.
   */
  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(
        module.provideDownloadLocaleUseCase(useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      UseCaseModule module, Provider<DownloadLocale> useCaseProvider) {
    return new UseCaseModule_ProvideDownloadLocaleUseCaseFactory(module, useCaseProvider);
  }
}
