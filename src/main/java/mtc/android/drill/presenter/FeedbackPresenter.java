/*
 * Handles a feedback dialog. initialize clears the sent flag and loads the user's info to prefill
 * a non-empty email. sendFeedback passes subject, email and text to the send use case and shows
 * its reply or an error before closing the dialog. onBackPressed prompts until a send has been
 * started. setView must come before initialize, and destroy unsubscribes both use cases and drops
 * the view.
 */
package mtc.android.drill.presenter;

import javax.inject.Inject;
import javax.inject.Named;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.UserInfo;
import mtc.android.drill.domain.interactor.DefaultSubscriber;
import mtc.android.drill.domain.interactor.SendFeedback;
import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.view.FeedbackView;

import timber.log.Timber;

@PerActivity
public class FeedbackPresenter extends BusPresenter {
    /**
     * Set as soon as a send starts, not on success, so back navigates away even after a failed
     * send.
     */
    private boolean hasSentFeedback;
    private FeedbackView feedbackView;
    private final UseCase sendFeedbackUseCase;
    private UseCase getUserInfoUseCase;

    @Inject
    FeedbackPresenter(@Named("sendFeedback") UseCase useCase, @Named("userInfo") UseCase userInfoUseCase) {
        sendFeedbackUseCase = useCase;
        getUserInfoUseCase = userInfoUseCase;
    }

    public void initialize() {
        hasSentFeedback = false;

        getUserInfoUseCase.execute(new DefaultSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                // An empty email leaves the view's field as it is.
                if (!userInfo.getEmail().isEmpty()) {
                    feedbackView.setUserEmail(userInfo.getEmail());
                }
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        sendFeedbackUseCase.unsubscribe();
        getUserInfoUseCase.unsubscribe();
        feedbackView = null;
    }

    public void sendFeedback(String subject, final String email, String feedback) {
        hasSentFeedback = true;

        Timber.tag("Feedback").i("sendFeedback " + email + " " + subject + " " + feedback);
        feedbackView.displayNotification("Feedback is being sent");
        ((SendFeedback) sendFeedbackUseCase).setDetails(subject, email, feedback);
        sendFeedbackUseCase.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String response) {
                feedbackView.displayNotification(response);
                feedbackView.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Errors show a fixed message and still close the dialog.
                feedbackView.displayNotification("Encountered an error");
                feedbackView.dismissDialog();
            }
        });
    }

    public void setView(FeedbackView feedbackView) {
        this.feedbackView = feedbackView;
    }

    public void onBackPressed() {

        if (!hasSentFeedback) {

            feedbackView.showPrompt();
        } else {

            feedbackView.navigateBack();
        }
    }
}
