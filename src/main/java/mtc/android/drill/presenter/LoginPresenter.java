/*
 * Turns a sign-in redirect into a user-data request. The view passes each loaded URL to
 * captureLoginRedirectUrl, and only URLs with the fixed redirect prefix reach handleLoginRedirect.
 * That method pulls out the authorization code, records the sign-in time in private preferences,
 * hands the code to the RequestUserData use case, runs it and routes the outcome back to the
 * LoginView. setView must be called before a redirect arrives, because the callbacks and
 * showLoading use the view.
 */
package mtc.android.drill.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.data.exception.MembershipRecordNumberNotFound;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.interactor.DefaultSubscriber;
import mtc.android.drill.domain.interactor.RequestUserData;
import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.view.LoginView;

@PerActivity
public class LoginPresenter extends BusPresenter {

    private LoginView loginView;
    private final UserCache userCache;
    private UseCase requestUserData;
    private Activity activity;

    @Inject
    LoginPresenter(@Named("requestUserData") UseCase requestUserData, UserCache userCache,
            Activity activity) {
        this.requestUserData = requestUserData;
        this.userCache = userCache;
        this.activity = activity;
    }

    @Override
    public void resume() {
        // None
    }

    @Override
    public void pause() {
        // None
    }

    @Override
    public void destroy() {
        requestUserData.unsubscribe();
        this.loginView = null;
    }

    public void setView(LoginView view) {
        this.loginView = view;
    }

    /**
     * Any URL without the prefix is ignored, so only the redirect starts a request.
     */
    public void captureLoginRedirectUrl(String url) {
        String mtcLoginUrl = "https://cdn.example/iosRedirect";
        if (url.startsWith(mtcLoginUrl)) {
            handleLoginRedirect(url);
        }

    }

    private void handleLoginRedirect(String url) {
        final String expiresIn = "expires_in=";
        final String codeKey = "code=";
        int start = url.indexOf(expiresIn) + expiresIn.length();
        int end = url.indexOf("&");

        Log.d("loginDebug", "handleLoginRedirect: start:" + start);
        Log.d("loginDebug", "handleLoginRedirect: length:" + url.length());

        // The authorization code follows "code=" and ends at the next parameter, if any; a
        // redirect without one, as when the user cancels, requests nothing
        if (url.indexOf(codeKey) < 0) {
            return;
        }
        // Example: a query ending in "code=abc&state=x" puts start just past "code=", so token is
        // "abc&state=x" before the cut below and "abc" after it; with no later parameter the rest
        // of the URL is kept whole.
        start = url.indexOf(codeKey) + codeKey.length();
        String token = url.substring(start);

        if (token.contains("&")) {
            end = token.indexOf('&');
            Log.d("loginDebug", "handleLoginRedirect: end:" + end);
            token = token.substring(0, end);
        }

        // The current time in milliseconds is saved under "init" in the private "TOKEN" file;
        // apply writes it without waiting for the disk.
        final SharedPreferences token123 = activity.getSharedPreferences("TOKEN", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = token123.edit();
        editor.putLong("init", (new Date()).getTime());
        editor.apply();
        ((RequestUserData) requestUserData).setCode(token);
        requestUserData.execute(new DefaultSubscriber() {

            @Override
            public void onCompleted() {
                loginView.navigateToCardContent();
            }

            @Override
            public void onError(Throwable e) {
                // Any error other than a missing membership record takes the user back to the
                // sign-in page.
                if (e instanceof MembershipRecordNumberNotFound) {
                    loginView.showNoneMemberError();
                } else {
                    loginView.resetInitialLogin();
                }
            }
        });
        // The loading state is shown only after the request has been started.
        loginView.showLoading();

    }

    private void checkForUsableLanguage() {
        if (userCache.getCanUseLocale()) {
            loginView.navigateToCardContent();
        } else {
            loginView.navigateToFirstLanguageSelection();
        }
    }
}
