/*
 * Fills BaseActivity's injected navigator field. injectMembers rejects a null activity and assigns
 * a fresh navigatorProvider.get() on every call.
 */
package mtc.android.drill.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.ActivityNavigator;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  public BaseActivity_MembersInjector(Provider<ActivityNavigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<ActivityNavigator> navigatorProvider) {
    return new BaseActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this injector in the same package assigns it directly.
    instance.navigator = navigatorProvider.get();
  }
}
