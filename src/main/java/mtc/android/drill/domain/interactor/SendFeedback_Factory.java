/*
 * Dagger factory that builds a new SendFeedback on each get call. It pulls a scheduler, a
 * post-execution thread and a feedback repository from their providers and passes them to the
 * constructor. It then runs the members injector on the new instance. The static create method is
 * a shortcut to the constructor and takes the same four arguments in the same order.
 */
package mtc.android.drill.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.FeedbackRepository;

import rx.Scheduler;

public final class SendFeedback_Factory implements Factory<SendFeedback> {
  private final MembersInjector<SendFeedback> sendFeedbackMembersInjector;
  private final Provider<Scheduler> onSubscribeSchedulerProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<FeedbackRepository> repositoryProvider;

  public SendFeedback_Factory(
      MembersInjector<SendFeedback> sendFeedbackMembersInjector,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FeedbackRepository> repositoryProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled.
    // Otherwise a null argument is stored as it is.
    assert sendFeedbackMembersInjector != null;
    this.sendFeedbackMembersInjector = sendFeedbackMembersInjector;
    assert onSubscribeSchedulerProvider != null;
    this.onSubscribeSchedulerProvider = onSubscribeSchedulerProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendFeedback get() {
    // The provider order must match the constructor's parameter order: scheduler, then
    // post-execution thread, then repository.
    return MembersInjectors.injectMembers(
        sendFeedbackMembersInjector,
        new SendFeedback(
            onSubscribeSchedulerProvider.get(),
            postExecutionThreadProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<SendFeedback> create(
      MembersInjector<SendFeedback> sendFeedbackMembersInjector,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FeedbackRepository> repositoryProvider) {
    return new SendFeedback_Factory(
        sendFeedbackMembersInjector,
        onSubscribeSchedulerProvider,
        postExecutionThreadProvider,
        repositoryProvider);
  }
}
