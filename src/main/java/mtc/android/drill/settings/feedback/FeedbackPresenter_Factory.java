/*
 * Builds a new FeedbackPresenter on each get() call. It takes the send-feedback and user-info use
 * cases from their providers, passes them to the constructor, then runs the members injector over
 * the new instance before returning it.
 */
package mtc.android.drill.settings.feedback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.interactor.UseCase;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;
  private final Provider<UseCase> sendFeedbackUseCaseProvider;
  /**
   * Providers are held rather than use cases, so each get() asks both providers for their use case
   * again.
   */
  private final Provider<UseCase> getUserInfoUseCaseProvider;

  public FeedbackPresenter_Factory(MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector, Provider<UseCase> sendFeedbackUseCaseProvider, Provider<UseCase> getUserInfoUseCaseProvider) {  
    assert feedbackPresenterMembersInjector != null;
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    assert sendFeedbackUseCaseProvider != null;
    this.sendFeedbackUseCaseProvider = sendFeedbackUseCaseProvider;
    assert getUserInfoUseCaseProvider != null;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public FeedbackPresenter get() {  
    // Argument order matters: both providers have the same UseCase type, so only their position
    // sends the first to the sendFeedback parameter and the second to the userInfo one.
    return MembersInjectors.injectMembers(feedbackPresenterMembersInjector, new FeedbackPresenter(sendFeedbackUseCaseProvider.get(), getUserInfoUseCaseProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector, Provider<UseCase> sendFeedbackUseCaseProvider, Provider<UseCase> getUserInfoUseCaseProvider) {  
      return new FeedbackPresenter_Factory(feedbackPresenterMembersInjector, sendFeedbackUseCaseProvider, getUserInfoUseCaseProvider);
  }
}
