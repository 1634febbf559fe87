/*
 * Dagger factory for QueueAudioDownloads. Its providers follow the constructor's order: subscribe
 * scheduler, post-execution thread, audio resources repository. get() builds a new use case from
 * one value of each provider and applies member injection, and create() wraps the constructor. The
 * download list is not provided here and must be set afterwards through queueLocales.
 */
package mtc.android.drill.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.AudioResourcesRepository;

import rx.Scheduler;

public final class QueueAudioDownloads_Factory implements Factory<QueueAudioDownloads> {
  /**
   * Applied to each new QueueAudioDownloads after its constructor has run.
   */
  private final MembersInjector<QueueAudioDownloads> queueAudioDownloadsMembersInjector;

  private final Provider<Scheduler> onSubscribeSchedulerProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AudioResourcesRepository> repositoryProvider;

  public QueueAudioDownloads_Factory(
      MembersInjector<QueueAudioDownloads> queueAudioDownloadsMembersInjector,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AudioResourcesRepository> repositoryProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider fails later, at get().
    assert queueAudioDownloadsMembersInjector != null;
    this.queueAudioDownloadsMembersInjector = queueAudioDownloadsMembersInjector;
    assert onSubscribeSchedulerProvider != null;
    this.onSubscribeSchedulerProvider = onSubscribeSchedulerProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QueueAudioDownloads get() {
    // Each call yields a separate instance with its own download list field, starting as null.
    return MembersInjectors.injectMembers(
        queueAudioDownloadsMembersInjector,
        new QueueAudioDownloads(
            onSubscribeSchedulerProvider.get(),
            postExecutionThreadProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same four arguments in the same order.
   */
  public static Factory<QueueAudioDownloads> create(
      MembersInjector<QueueAudioDownloads> queueAudioDownloadsMembersInjector,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AudioResourcesRepository> repositoryProvider) {
    return new QueueAudioDownloads_Factory(
        queueAudioDownloadsMembersInjector,
        onSubscribeSchedulerProvider,
        postExecutionThreadProvider,
        repositoryProvider);
  }
}
