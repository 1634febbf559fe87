/*
 * Fills NavCategoryListFragment's presenter and then its adapter from two providers, asking each
 * provider once per injectMembers call. Whether a call returns a new or shared instance is up to
 * the provider. The asserts on the providers only run with assertions enabled.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.presenter.NavCategoryListPresenter;
import mtc.android.drill.view.adapter.NavCategoryListAdapter;

public final class NavCategoryListFragment_MembersInjector implements MembersInjector<NavCategoryListFragment> {
  private final Provider<NavCategoryListPresenter> presenterProvider;

  private final Provider<NavCategoryListAdapter> adapterProvider;

  public NavCategoryListFragment_MembersInjector(Provider<NavCategoryListPresenter> presenterProvider, Provider<NavCategoryListAdapter> adapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NavCategoryListFragment> create(Provider<NavCategoryListPresenter> presenterProvider, Provider<NavCategoryListAdapter> adapterProvider) {
    return new NavCategoryListFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NavCategoryListFragment instance) {
    // A null fragment throws before either provider is asked, so no field is left half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
