/*
 * Fills NavSubTaskFragment's presenter and then its adapter from two providers, asking each
 * provider once per injectMembers call. The providers decide whether an instance is new or shared.
 * The asserts on the providers only run with assertions enabled.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.presenter.NavSubTaskPresenter;
import mtc.android.drill.view.adapter.NavSubTaskAdapter;

public final class NavSubTaskFragment_MembersInjector implements MembersInjector<NavSubTaskFragment> {
  private final Provider<NavSubTaskPresenter> presenterProvider;

  private final Provider<NavSubTaskAdapter> adapterProvider;

  public NavSubTaskFragment_MembersInjector(Provider<NavSubTaskPresenter> presenterProvider, Provider<NavSubTaskAdapter> adapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NavSubTaskFragment> create(Provider<NavSubTaskPresenter> presenterProvider, Provider<NavSubTaskAdapter> adapterProvider) {
    return new NavSubTaskFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NavSubTaskFragment instance) {
    // A null fragment throws before either provider is asked, so neither field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
