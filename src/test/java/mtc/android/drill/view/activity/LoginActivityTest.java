/*
 * Robolectric tests of the sign-in screen, run against the stubbed back end inherited from BackEnd
 * (its server and startServer). open() builds the activity and finds its web view. pageSendsTo()
 * feeds a URL straight to the web view's client, as if the sign-in page had navigated there. The
 * tests cover loading when online, the offline dialog, a member's redirect leading to a stored
 * token and the cards, the non-member dialog and its two buttons, URLs the screen leaves alone, an
 * unreachable back end, and redirects with a missing or empty code.
 */
package mtc.android.drill.view.activity;

import static mtc.android.drill.Screens.app;
import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import mtc.android.drill.BackEnd;
import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.data.cache.UserCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginActivityTest extends BackEnd {
    /**
     * Only redirects to this address are acted on. anyOtherUrlIsLeftToThePage shows that a code on
     * any other URL sends no token request.
     */
    private static final String REDIRECT = "https://cdn.example/iosRedirect";

    private LoginActivity activity;
    private WebView webView;

    private void open() throws Exception {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        webView = (WebView) activity.findViewById(R.id.webview);
        waitUntil(() -> true);
    }

    /** What the sign-in page does once the user has signed in: it sends the browser to a URL. */
    private void pageSendsTo(String url) {
        // The boolean result is ignored; the tests observe the screen, the server and the cache
        // instead.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    private UserCache userCache() {
        // Taken from the application component, so it is the same cache instance the app writes to
        // after sign-in.
        return app().getApplicationComponent().userCache();
    }

    @Test
    public void loadsTheLoginPageWhenConnected() throws Exception {
        open();
        assertEquals(LoginActivity.LOGIN_URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void offlineSaysItCannotProceed() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the activity is built.
        shadowOf(manager).setActiveNetworkInfo(null);
        open();
        // Offline, no URL is ever loaded and a dialog is shown in its place.
        assertNull(shadowOf(webView).getLastLoadedUrl());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app().getString(R.string.error_login_unavailable_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void memberSignsInAndLaterLaunchesGoStraightToTheCards() throws Exception {
        open();
        // The stub answers code member-1 with a member account whose email and display name are
        // checked below.
        pageSendsTo(REDIRECT + "?code=member-1&state=x");
        // The progress bar is checked right away, before the token request has completed.
        assertTrue(activity.findViewById(R.id.progress_bar).isShown());
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(CardContentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(userCache().getAccessToken().isEmpty());
        assertEquals("daniel.walker@example.org", userCache().getEmail());
        assertTrue(userCache().getLanguageUser().contains("Elder Walker"));

        // A fresh launcher activity finds the stored sign-in and goes directly to the cards,
        // without showing the login screen.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(CardContentActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Shared by the two non-member tests: it opens the screen, redirects with a non-member code,
     * and checks the dialog before returning it for the test to click.
     */
    private Dialog nonMemberSignsIn() throws Exception {
        open();
        pageSendsTo(REDIRECT + "?code=nonmember-1");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is identified by its message text, which must equal the
        // missing_mrn_description string.
        assertEquals(app().getString(R.string.missing_mrn_description),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void nonMemberCancelsAndSeesTheLoginPageAgain() throws Exception {
        Dialog dialog = nonMemberSignsIn();
        // Cancel must close the dialog, show the web view again, hide the progress bar, reload the
        // login URL and start no activity.
        dialog.findViewById(R.id.cancel).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(LoginActivity.LOGIN_URL, shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nonMemberUpdatesTheAccount() throws Exception {
        Dialog dialog = nonMemberSignsIn();
        // Update opens the account page in an outside browser through an ACTION_VIEW intent.
        dialog.findViewById(R.id.update).performClick();

        assertFalse(dialog.isShowing());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://account.example/membership", browser.getDataString());
    }

    @Test
    public void anyOtherUrlIsLeftToThePage() throws Exception {
        open();
        // This URL carries a valid code but is not on the redirect address, so no token request is
        // made and the page stays visible.
        pageSendsTo("https://auth.example/oauth2/approve?code=member-1");
        waitUntil(() -> true);
        assertEquals(0, server.requests("/oauth2/token"));
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void aSignInTheBackEndCannotBeReachedForBringsTheLoginPageBack() throws Exception {
        open();
        // With the server stopped the token request fails. The finally block restarts the server
        // even when the wait times out, so later tests still have a back end.
        server.stop();
        try {
            pageSendsTo(REDIRECT + "?code=member-1");
            waitUntil(() -> webView.getVisibility() == View.VISIBLE);
        } finally {
            startServer();
        }
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(LoginActivity.LOGIN_URL, shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRedirectWithoutACodeAsksForNoToken() throws Exception {
        open();
        // The count is compared before and after, rather than against zero, so the check holds
        // whatever open() already sent.
        int before = server.requests("/oauth2/token");
        pageSendsTo(REDIRECT + "?error=access_denied");
        waitUntil(() -> true);
        assertEquals(before, server.requests("/oauth2/token"));
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void aRefusedCodeLeavesTheUserOnTheLoginPage() throws Exception {
        open();
        // An empty code is still sent to the token endpoint, as the next wait shows. The refused
        // answer must start nothing and leave the stored token empty.
        pageSendsTo(REDIRECT + "?code=");
        waitUntil(() -> server.requests("/oauth2/token") > 0);
        waitUntil(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(userCache().getAccessToken().isEmpty());
    }
}
