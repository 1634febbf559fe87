/*
 * Drives the feedback screen. It prefills the sender email from the user-info use case, sends the
 * subject, email and text through the send-feedback use case, and on a back press decides whether
 * to ask before discarding a draft. setView must be called before any method that touches the
 * view, and destroy cancels both use cases and then clears the view.
 */
package mtc.android.drill.settings.feedback;

import javax.inject.Inject;
import javax.inject.Named;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.UserInfo;
import mtc.android.drill.domain.interactor.DefaultSubscriber;
import mtc.android.drill.domain.interactor.SendFeedback;
import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.presenter.BusPresenter;

import timber.log.Timber;

@PerActivity
public class FeedbackPresenter extends BusPresenter {

    private final UseCase sendFeedbackUseCase;
    private UseCase getUserInfoUseCase;
    private FeedbackView view;
    /**
     * Set only through setDraftMessageCreated and read in onBackBtnClick to choose between the
     * discard prompt and leaving directly.
     */
    private boolean hasDraftMessage;

    @Inject
    FeedbackPresenter(
            @Named("sendFeedback") UseCase sendFeedbackUseCase,
            @Named("userInfo") UseCase getUserInfoUseCase){
        hasDraftMessage = false;
        this.sendFeedbackUseCase= sendFeedbackUseCase;
        this.getUserInfoUseCase = getUserInfoUseCase;
    }

    public void loadUserEmail(){
        getUserInfoUseCase.execute(new DefaultSubscriber<UserInfo>(){
            @Override
            public void onNext(UserInfo userInfo) {
                Timber.d("Feedback email "+ userInfo.getEmail());
                // An empty email leaves the view's email field unchanged.
                if(!userInfo.getEmail().isEmpty()){
                    view.setUserEmail(userInfo.getEmail());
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
        // Pending sends and email lookups are cancelled, so no late callback reaches the null view;
        // other calls that use view after this point throw.
        sendFeedbackUseCase.unsubscribe();
        getUserInfoUseCase.unsubscribe();
        view = null;
    }

    public void sendFeedback(String subject, String email, String feedback) {
        // The notice is shown before sending starts. The use case is then cast to SendFeedback, so
        // the use case injected as "sendFeedback" must be of that type or a ClassCastException is
        // thrown.
        view.displayNotification("Feedback is being sent");
        ((SendFeedback)sendFeedbackUseCase).setDetails(subject, email, feedback);

        sendFeedbackUseCase.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String response) {
                view.displayNotification(response);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e){
                // Success and error both dismiss the dialog; only the message differs.
                view.displayNotification("Encountered an error");
                view.dismissDialog();
            }
        });
    }

    public void setView(FeedbackView view) {
        this.view = view;
    }

    public void onSendBtnClick(){
        // Validation lives in the view; the presenter only asks it to collect and send the details
        // once they pass.
        if(view.validateFeedbackInputs()){
            view.sendFeedbackDetails();
        }
    }

    public void onBackBtnClick(){
        if(hasDraftMessage){
            view.showDiscardPrompt();
        }else{
            view.backFeedbackOption();
        }

    }

    public void setDraftMessageCreated(boolean isDrafted) {
        this.hasDraftMessage = isDrafted;
    }
}
