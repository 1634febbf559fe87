/*
 * Gives NavCategoryFragment its presenter from a provider. Each injectMembers or injectPresenter
 * call asks the provider again, so whether fragments share one presenter depends on the provider's
 * scope. A null instance is rejected with NullPointerException before any field is set.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.presenter.NavCategoryPresenter;

public final class NavCategoryFragment_MembersInjector implements MembersInjector<NavCategoryFragment> {
  private final Provider<NavCategoryPresenter> presenterProvider;

  public NavCategoryFragment_MembersInjector(Provider<NavCategoryPresenter> presenterProvider) {
    // This assert runs only with assertions enabled, so normally a null provider fails only when
    // get() is first called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavCategoryFragment> create(Provider<NavCategoryPresenter> presenterProvider) {
    return new NavCategoryFragment_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(NavCategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NavCategoryFragment instance,
      Provider<NavCategoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
