/*
 * Sets LoginActivity's injected fields from three providers: navigator, connectivity checker and
 * presenter. The constructor and create only keep the providers. injectMembers pulls a value from
 * each at call time and assigns all three, and the static helpers set connectivity or presenter
 * alone.
 */
package mtc.android.drill.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.ActivityNavigator;
import mtc.android.drill.net.InternetConnectivity;
import mtc.android.drill.presenter.LoginPresenter;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<InternetConnectivity> internetConnectivityProvider;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<InternetConnectivity> internetConnectivityProvider,
      Provider<LoginPresenter> presenterProvider) {
    // Asserts fire only with assertions enabled; otherwise a null provider goes unnoticed until
    // injectMembers calls get on it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert internetConnectivityProvider != null;
    this.internetConnectivityProvider = internetConnectivityProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<InternetConnectivity> internetConnectivityProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(
        navigatorProvider, internetConnectivityProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is rejected before any field is touched. navigator has no static helper in
    // this class, so only injectMembers sets it here.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.internetConnectivity = internetConnectivityProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Reads a value from the provider on each call, so whether it matches the instance set before
   * depends on the provider.
   */
  public static void injectInternetConnectivity(
      LoginActivity instance, Provider<InternetConnectivity> internetConnectivityProvider) {
    instance.internetConnectivity = internetConnectivityProvider.get();
  }

  public static void injectPresenter(
      LoginActivity instance, Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
