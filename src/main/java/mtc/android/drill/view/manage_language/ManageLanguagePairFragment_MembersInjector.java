/*
 * Fills a ManageLanguagePairFragment's fields from four Dagger providers. The navigator, which
 * belongs to the BaseDialogFragment superclass, is handed to that class's own injector helper
 * first. Then the presenter, adapter and layout inflater fields are assigned directly from one get
 * call on each provider.
 */
package mtc.android.drill.view.manage_language;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.presenter.ManageLanguagePairPresenter;
import mtc.android.drill.view.fragment.BaseDialogFragment_MembersInjector;

public final class ManageLanguagePairFragment_MembersInjector implements MembersInjector<ManageLanguagePairFragment> {
  private final Provider<FragmentDialogNavigator> navigatorProvider;

  private final Provider<ManageLanguagePairPresenter> presenterProvider;

  private final Provider<LanguagePairAdapter> adapterProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  public ManageLanguagePairFragment_MembersInjector(Provider<FragmentDialogNavigator> navigatorProvider, Provider<ManageLanguagePairPresenter> presenterProvider, Provider<LanguagePairAdapter> adapterProvider, Provider<LayoutInflater> layoutInflaterProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  public static MembersInjector<ManageLanguagePairFragment> create(Provider<FragmentDialogNavigator> navigatorProvider, Provider<ManageLanguagePairPresenter> presenterProvider, Provider<LanguagePairAdapter> adapterProvider, Provider<LayoutInflater> layoutInflaterProvider) {
    return new ManageLanguagePairFragment_MembersInjector(navigatorProvider, presenterProvider, adapterProvider, layoutInflaterProvider);
  }

  @Override
  public void injectMembers(ManageLanguagePairFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is set first, and the provider itself is passed rather than a value, so
    // the base helper decides how it obtains the navigator.
    BaseDialogFragment_MembersInjector.injectNavigator(instance, navigatorProvider);
    // These fields are assigned directly, so they must stay visible to this package.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.layoutInflater = layoutInflaterProvider.get();
  }
}
