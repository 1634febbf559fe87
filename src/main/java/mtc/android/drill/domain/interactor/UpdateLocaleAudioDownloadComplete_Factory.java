/*
 * Dagger factory that creates a new UpdateLocaleAudioDownloadComplete on every get call. It takes
 * the repository, scheduler and post-execution thread from providers and then applies the members
 * injector to the new object. Unlike SendFeedback_Factory, the repository comes first here because
 * this use case's constructor lists it first.
 */
package mtc.android.drill.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Scheduler;

public final class UpdateLocaleAudioDownloadComplete_Factory implements Factory<UpdateLocaleAudioDownloadComplete> {
  private final MembersInjector<UpdateLocaleAudioDownloadComplete> updateLocaleAudioDownloadCompleteMembersInjector;
  private final Provider<LocaleRepository> repositoryProvider;
  private final Provider<Scheduler> onSubscribeSchedulerProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateLocaleAudioDownloadComplete_Factory(
      MembersInjector<UpdateLocaleAudioDownloadComplete> updateLocaleAudioDownloadCompleteMembersInjector,
      Provider<LocaleRepository> repositoryProvider,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These are Java assertions and are checked only when assertions are enabled. Without them a
    // null argument is kept, and nothing here rejects it.
    assert updateLocaleAudioDownloadCompleteMembersInjector != null;
    this.updateLocaleAudioDownloadCompleteMembersInjector = updateLocaleAudioDownloadCompleteMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert onSubscribeSchedulerProvider != null;
    this.onSubscribeSchedulerProvider = onSubscribeSchedulerProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateLocaleAudioDownloadComplete get() {
    // The three provider calls must follow the constructor order: repository, scheduler,
    // post-execution thread. Every get call asks each provider again, so each use case is built
    // from whatever the providers return at that moment.
    return MembersInjectors.injectMembers(
        updateLocaleAudioDownloadCompleteMembersInjector,
        new UpdateLocaleAudioDownloadComplete(
            repositoryProvider.get(),
            onSubscribeSchedulerProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor and takes the same four arguments in
   * the same order.
   */
  public static Factory<UpdateLocaleAudioDownloadComplete> create(
      MembersInjector<UpdateLocaleAudioDownloadComplete> updateLocaleAudioDownloadCompleteMembersInjector,
      Provider<LocaleRepository> repositoryProvider,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateLocaleAudioDownloadComplete_Factory(
        updateLocaleAudioDownloadCompleteMembersInjector,
        repositoryProvider,
        onSubscribeSchedulerProvider,
        postExecutionThreadProvider);
  }
}
