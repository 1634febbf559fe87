/*
 * Supplies a UseCase wrapping nothing extra. It takes a QueueAudioDownloads from the provider and
 * returns it through UseCaseModule.provideQueueAudioDownloadsUseCase after checking it is not
 * null.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.domain.interactor.QueueAudioDownloads;
import mtc.android.drill.domain.interactor.UseCase;

public final class UseCaseModule_ProvideQueueAudioDownloadsUseCaseFactory
    implements Factory<UseCase> {
  private final UseCaseModule module;

  private final Provider<QueueAudioDownloads> useCaseProvider;

  public UseCaseModule_ProvideQueueAudioDownloadsUseCaseFactory(
      UseCaseModule module, Provider<QueueAudioDownloads> useCaseProvider) {
    // The asserts catch a null module or provider only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * The module passes its parameter straight back, so the result is the provider's
   * QueueAudioDownloads typed as UseCase. Nothing is cached, and a null result throws
   * NullPointerException.
   */
  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(
        module.provideQueueAudioDownloadsUseCase(useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      UseCaseModule module, Provider<QueueAudioDownloads> useCaseProvider) {
    return new UseCaseModule_ProvideQueueAudioDownloadsUseCaseFactory(module, useCaseProvider);
  }
}
