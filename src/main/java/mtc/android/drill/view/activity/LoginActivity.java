/*
 * Runs sign-in in a full-screen web view: it clears cookies, loads the authorization page when
 * online, and passes every URL the page navigates to into the presenter's captureLoginRedirectUrl.
 * The presenter calls back through LoginView to show loading, reset the login, report a missing
 * membership, or move on to card content or first language selection after a one-second delay.
 * onCreate injects the component before loading the page, because showLogin uses the injected
 * connectivity checker, and it registers the view with the presenter last.
 */
package mtc.android.drill.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.HasComponent;
import mtc.android.drill.di.components.DaggerLoginComponent;
import mtc.android.drill.di.components.LoginComponent;
import mtc.android.drill.net.InternetConnectivity;
import mtc.android.drill.presenter.LoginPresenter;
import mtc.android.drill.view.LoginView;

import timber.log.Timber;

public class LoginActivity extends BaseActivity implements HasComponent<LoginComponent>, LoginView {

  /**
   * The query carries the response type, client id, redirect URI and a %20-separated list of
   * scopes; showLogin loads it unchanged.
   */
  public static final String LOGIN_URL = "https://auth.example/oauth2/auth?" +
          "response_type=code&" +
          "client_id=YOUR_CLIENT_ID&" +
          "redirect_uri=https://cdn.example/iosRedirect&" +
          "scope=https://api.example/standards%20" +
          "https://api.example/auth%20" +
          "https://app.example/langeval%20" +
          "https://api.example/center%20" +
          "https://api.example/personnel%20" +
          "https://api.example/storage%20" +
          "https://api.example/language%20" +
          "https://api.example/missionary%20" +
          "https://api.example/assessments%20" +
          "https://api.example/vocabulary";

  /**
   * Static, so the flag is shared by every instance and outlives this activity. It is set only
   * when the intent has extras, and otherwise keeps its previous value.
   */
  public static boolean languagedownload = false;
  @Inject
  LoginPresenter presenter;
  AlertDialog alertDialog;
  LoginComponent loginComponent;
  @BindView(R.id.webview)
  WebView webView;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @Inject
  InternetConnectivity internetConnectivity;

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, LoginActivity.class);
  }

  @NonNull
  @Override
  protected Integer getContentLayout() {
    return R.layout.activity_login_in;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
    if (getIntent() != null && getIntent().getExtras() != null) {
      languagedownload = getIntent().getExtras().getBoolean("language", false);
    }
    initializeInjector();
    loadLoginPage();
    presenter.setView(this);
  }

  private void loadLoginPage() {
    removeCookie();
    initWebView();
  }

  private void initWebView() {
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    webView.setWebViewClient(new MyWebViewClient());
    showLogin();
  }

  /**
   * Clears all cookies so each login starts without an earlier session. Below API 21 the
   * deprecated synchronous call is used, and from 21 on the asynchronous one with no completion
   * callback.
   */
  private void removeCookie() {
    CookieManager cookieManager = CookieManager.getInstance();
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      //noinspection deprecation
      cookieManager.removeAllCookie();
    }
    else {
      cookieManager.removeAllCookies(null);
    }
  }

  private void initializeInjector() {
    loginComponent = DaggerLoginComponent
            .builder()
            .applicationComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .build();

    loginComponent.inject(this);
  }

  @Override
  public LoginComponent getComponent() {
    return loginComponent;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back inside the web view reloads the login page instead of going back one page. With no
    // history, the key goes to default handling.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      showLogin();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void showLogin() {
    // When offline, the page is not loaded and a dialog says login can't proceed. When online, the
    // load is posted so it runs from the web view's message queue.
    if (internetConnectivity.isConnected()) {
      webView.post(new Runnable() {
        @Override
        public void run() {
          webView.loadUrl(LOGIN_URL);
        }
      });
    }
    else {
      internetConnectivity.displayCantProceedToLoginDialog();
    }
  }

  @Override
  public void navigateToCardContent() {
    // Waits 1000 ms on a Handler for the current thread's looper before navigating;
    // navigateToFirstLanguageSelection uses the same delay.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        navigator.navigateToCardContent(LoginActivity.this);
      }
    }, 1000);
  }

  @Override
  public void showLoading() {
    progressBar.setVisibility(View.VISIBLE);
    webView.setVisibility(View.GONE);
  }

  private void hideLoading() {
    progressBar.setVisibility(View.GONE);
    webView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showNoneMemberError() {
    // Clears cookies and reloads the login page first, so a fresh login sits behind the dialog.
    resetInitialLogin();
    displayUpdateAccountDialog();
  }

  @Override
  public void navigateToFirstLanguageSelection() {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        navigator.navigateToFirstLanguageSelection(LoginActivity.this);
      }
    }, 1000);
  }

  /**
   * Both custom buttons dismiss the stored alertDialog, and update then opens the membership page
   * in a browser. alertDialog is assigned before show, so the listeners can reach it when tapped.
   */
  private void displayUpdateAccountDialog() {
    View customButtons = LayoutInflater.from(this).inflate(R.layout.dialog_missing_mrn_error_custom_buttons, null);
    ButterKnife.findById(customButtons, R.id.cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        alertDialog.dismiss();
      }
    });
    ButterKnife.findById(customButtons, R.id.update).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        alertDialog.dismiss();
        showAccountUpdate();
      }
    });
    alertDialog = new AlertDialog.Builder(this)
            .setView(customButtons)
            .setTitle(R.string.missing_mrn_title)
            .setMessage(R.string.missing_mrn_description)
            .create();
    alertDialog.show();
  }

  private void showAccountUpdate() {
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://account.example/membership"));
    startActivity(browserIntent);
  }

  @Override
  public void resetInitialLogin() {
    // Cookies are cleared before showLogin loads the page, and hideLoading swaps the progress bar
    // back out for the web view.
    removeCookie();
    showLogin();
    hideLoading();
  }

  class MyWebViewClient extends WebViewClient {

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      // Any load error is shown as a short toast with the error description; the page is not
      // reloaded.
      Toast.makeText(LoginActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Log without query or fragment, which may carry the authorization code
      Uri uri = Uri.parse(url);
      Timber.d("%s://%s%s", uri.getScheme(), uri.getHost(), uri.getPath());

      // Try to get the redirect Url
      presenter.captureLoginRedirectUrl(url);
      // Returning the default result lets the web view go on loading the URL after the presenter
      // has seen it.
      return super.shouldOverrideUrlLoading(view, url);

    }
  }
}
