/*
 * Fills MainActivity's two injected fields, the navigator inherited from BaseActivity and the
 * presenter, from one provider each. injectPresenter sets the presenter alone.
 */
package mtc.android.drill.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.ActivityNavigator;
import mtc.android.drill.presenter.MainPresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<ActivityNavigator> navigatorProvider, Provider<MainPresenter> presenterProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ActivityNavigator> navigatorProvider, Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Because navigator is also assigned here, injecting through MainActivity's component replaces
    // the navigator that BaseActivity.onCreate set from the application component.
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Has no null check: a null instance throws a NullPointerException on the assignment.
   */
  public static void injectPresenter(MainActivity instance, Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
