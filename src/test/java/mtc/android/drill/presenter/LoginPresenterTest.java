/*
 * Feeds LoginPresenter two redirect URLs and checks which code each one passes to the repository.
 * RequestUserData wraps an anonymous UserRepository whose requestUserData records its argument in
 * the codes list, and the assertion compares that list in call order.
 */
package mtc.android.drill.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mtc.android.drill.Screens;
import mtc.android.drill.domain.UserInfo;
import mtc.android.drill.domain.interactor.RequestUserData;
import mtc.android.drill.domain.repository.UserRepository;
import mtc.android.drill.view.LoginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /** The codes the presenter hands on to be traded for a token. */
    private final List<String> codes = new ArrayList<>();

    @Test
    public void takesTheCodeWhetherOrNotMoreParametersFollowIt() {
        // Every method returns Observable.empty, so each call completes at once without emitting;
        // only requestUserData has a side effect.
        UserRepository repository = new UserRepository() {
            @Override public Observable clearLoggedUser() {
                return Observable.empty();
            }

            @Override public Observable requestUserData(String code) {
                codes.add(code);
                return Observable.empty();
            }

            @Override public Observable<UserInfo> getUserInfo() {
                return Observable.empty();
            }
        };
        // Built without setup, so the activity instance exists but is never created or resumed.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        LoginPresenter presenter = new LoginPresenter(
                new RequestUserData(Schedulers.immediate(), Schedulers::immediate, repository),
                Screens.app().getApplicationComponent().userCache(), activity);
        // Every view callback is empty: the outcome is read only from the codes list, not from
        // what the view is told.
        presenter.setView(new LoginView() {
            @Override public void showLoading() {
            }

            @Override public void navigateToCardContent() {
            }

            @Override public void showNoneMemberError() {
            }

            @Override public void navigateToFirstLanguageSelection() {
            }

            @Override public void resetInitialLogin() {
            }
        });

        // The first URL ends right after the code, while the second adds state and scope after an
        // ampersand, so the code must stop at the first '&': 4/def, not 4/def&state=1&scope=x; the
        // slash inside the code is kept.
        presenter.captureLoginRedirectUrl("https://cdn.example/iosRedirect?code=4/abc");
        presenter.captureLoginRedirectUrl("https://cdn.example/iosRedirect?code=4/def&state=1&scope=x");

        assertEquals(Arrays.asList("4/abc", "4/def"), codes);
    }
}
