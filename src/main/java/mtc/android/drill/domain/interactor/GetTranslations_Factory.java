/*
 * Dagger factory for GetTranslations that keeps a members injector plus providers for the
 * TranslationRepository, subscribe Scheduler and PostExecutionThread. Each get() call fetches one
 * value from each provider, constructs a new use case in constructor-parameter order, and passes
 * it through member injection before returning it. The static create() builds the factory from the
 * same four arguments.
 */
package mtc.android.drill.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.TranslationRepository;

import rx.Scheduler;

public final class GetTranslations_Factory implements Factory<GetTranslations> {
  /**
   * Applied to each freshly constructed instance after the constructor call.
   */
  private final MembersInjector<GetTranslations> getTranslationsMembersInjector;

  private final Provider<TranslationRepository> repositoryProvider;

  private final Provider<Scheduler> onSubscribeSchedulerProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetTranslations_Factory(
      MembersInjector<GetTranslations> getTranslationsMembersInjector,
      Provider<TranslationRepository> repositoryProvider,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Active only when Java assertions are enabled. With them off, nulls are accepted here and the
    // error moves to the first get().
    assert getTranslationsMembersInjector != null;
    this.getTranslationsMembersInjector = getTranslationsMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert onSubscribeSchedulerProvider != null;
    this.onSubscribeSchedulerProvider = onSubscribeSchedulerProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetTranslations get() {
    // The constructor needs all three values, so every provider is called on each get(), and a
    // failure in any provider stops construction.
    return MembersInjectors.injectMembers(
        getTranslationsMembersInjector,
        new GetTranslations(
            repositoryProvider.get(),
            onSubscribeSchedulerProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Equivalent to the public constructor, returned under the Factory interface.
   */
  public static Factory<GetTranslations> create(
      MembersInjector<GetTranslations> getTranslationsMembersInjector,
      Provider<TranslationRepository> repositoryProvider,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetTranslations_Factory(
        getTranslationsMembersInjector,
        repositoryProvider,
        onSubscribeSchedulerProvider,
        postExecutionThreadProvider);
  }
}
