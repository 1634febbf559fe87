/*
 * Fills LocaleSelectionFragment's navigator, presenter and adapter fields from three Providers.
 * create wraps the constructor and injectMembers sets all three in one pass. The static helpers
 * set just the presenter or just the adapter.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.presenter.LocaleSelectionPresenter;
import mtc.android.drill.view.adapter.LocaleAdapter;

public final class LocaleSelectionFragment_MembersInjector
    implements MembersInjector<LocaleSelectionFragment> {
  private final Provider<FragmentDialogNavigator> navigatorProvider;

  private final Provider<LocaleSelectionPresenter> presenterProvider;

  private final Provider<LocaleAdapter> adapterProvider;

  public LocaleSelectionFragment_MembersInjector(
      Provider<FragmentDialogNavigator> navigatorProvider,
      Provider<LocaleSelectionPresenter> presenterProvider,
      Provider<LocaleAdapter> adapterProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LocaleSelectionFragment> create(
      Provider<FragmentDialogNavigator> navigatorProvider,
      Provider<LocaleSelectionPresenter> presenterProvider,
      Provider<LocaleAdapter> adapterProvider) {
    return new LocaleSelectionFragment_MembersInjector(
        navigatorProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LocaleSelectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // navigator is filled here too, so showSettings and showAvailableLanguage can use it once
    // injection has run. Each provider's get may return a new or a shared object.
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * No null check on instance here, unlike injectMembers.
   */
  public static void injectPresenter(
      LocaleSelectionFragment instance, Provider<LocaleSelectionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      LocaleSelectionFragment instance, Provider<LocaleAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
