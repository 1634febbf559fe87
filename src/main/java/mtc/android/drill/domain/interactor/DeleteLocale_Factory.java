/*
 * Dagger factory for DeleteLocale. It holds a members injector and one provider each for the
 * repository, subscribe-on scheduler and post-execution thread. Get pulls a value from each
 * provider, constructs the use case and passes it through the members injector. The locale list is
 * not supplied here and must be set on the returned object.
 */
package mtc.android.drill.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Scheduler;

public final class DeleteLocale_Factory implements Factory<DeleteLocale> {
  private final MembersInjector<DeleteLocale> deleteLocaleMembersInjector;
  private final Provider<LocaleRepository> repositoryProvider;
  private final Provider<Scheduler> onSubscribeSchedulerProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DeleteLocale_Factory(
      MembersInjector<DeleteLocale> deleteLocaleMembersInjector,
      Provider<LocaleRepository> repositoryProvider,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each assert guards a provider against null only when assertions are enabled at run time.
    assert deleteLocaleMembersInjector != null;
    this.deleteLocaleMembersInjector = deleteLocaleMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert onSubscribeSchedulerProvider != null;
    this.onSubscribeSchedulerProvider = onSubscribeSchedulerProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DeleteLocale get() {
    return MembersInjectors.injectMembers(deleteLocaleMembersInjector,
        new DeleteLocale(
            repositoryProvider.get(),
            onSubscribeSchedulerProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor and returns the factory through the Factory
   * interface.
   */
  public static Factory<DeleteLocale> create(
      MembersInjector<DeleteLocale> deleteLocaleMembersInjector,
      Provider<LocaleRepository> repositoryProvider,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DeleteLocale_Factory(
        deleteLocaleMembersInjector,
        repositoryProvider,
        onSubscribeSchedulerProvider,
        postExecutionThreadProvider);
  }
}
