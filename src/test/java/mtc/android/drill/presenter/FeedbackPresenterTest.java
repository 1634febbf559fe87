/*
 * Checks that destroying a FeedbackPresenter right after initialize leaves both of its use cases
 * cancelled; each use case waits on a request that never answers, so cancellation is the only way
 * either can end.
 */
package mtc.android.drill.presenter;

import static org.junit.Assert.assertTrue;

import mtc.android.drill.Screens;
import mtc.android.drill.domain.interactor.UseCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class FeedbackPresenterTest {

    /** A request whose answer has not come yet. */
    private static UseCase unanswered() {
        // Uses Schedulers.immediate for both execution and post-execution, and emits nothing and
        // never completes, so any subscription to it stays open until it is unsubscribed.
        return new UseCase(Schedulers.immediate(), Schedulers::immediate) {
            @Override protected Observable buildUseCaseObservable() {
                return Observable.never();
            }
        };
    }

    @Test
    public void closingTheScreenCancelsItsEmailLookupAndItsSending() throws Exception {
        FeedbackPresenter presenter = new FeedbackPresenter(unanswered(), unanswered());
        presenter.initialize();

        presenter.destroy();

        assertTrue(Screens.cancelled(presenter, "getUserInfoUseCase"));
        assertTrue(Screens.cancelled(presenter, "sendFeedbackUseCase"));
    }
}
