/*
 * Builds FeedbackPresenter instances for Dagger. Each get() takes one use case from each provider
 * and constructs the presenter with the send use case first and the user info use case second. It
 * then injects members and returns the presenter.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.interactor.UseCase;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;
  /**
   * Both providers have the same type, so only argument order keeps the send and user info
   * bindings apart; create and the constructor must receive them in that order.
   */
  private final Provider<UseCase> sendFeedbackUseCaseProvider;
  private final Provider<UseCase> getUserInfoUseCaseProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<UseCase> sendFeedbackUseCaseProvider,
      Provider<UseCase> getUserInfoUseCaseProvider) {  
    // Checked only when Java assertions are enabled.
    assert feedbackPresenterMembersInjector != null;
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    assert sendFeedbackUseCaseProvider != null;
    this.sendFeedbackUseCaseProvider = sendFeedbackUseCaseProvider;
    assert getUserInfoUseCaseProvider != null;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override 
  public FeedbackPresenter get() {  
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(sendFeedbackUseCaseProvider.get(), getUserInfoUseCaseProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<UseCase> sendFeedbackUseCaseProvider,
      Provider<UseCase> getUserInfoUseCaseProvider) {  
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, sendFeedbackUseCaseProvider, getUserInfoUseCaseProvider);
  }
}
