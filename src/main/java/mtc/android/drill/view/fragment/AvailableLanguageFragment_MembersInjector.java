/*
 * Dagger members injector for AvailableLanguageFragment. injectMembers sets four fields in a fixed
 * order: navigator, presenter, adapter and internetConnectivity, calling each provider once. The
 * three static inject methods each set one field.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.net.InternetConnectivity;
import mtc.android.drill.presenter.AvailableLanguagePresenter;
import mtc.android.drill.view.adapter.AvailableLanguageAdapter;

public final class AvailableLanguageFragment_MembersInjector
    implements MembersInjector<AvailableLanguageFragment> {
  private final Provider<FragmentDialogNavigator> navigatorProvider;

  private final Provider<AvailableLanguagePresenter> presenterProvider;

  private final Provider<AvailableLanguageAdapter> adapterProvider;

  private final Provider<InternetConnectivity> internetConnectivityProvider;

  public AvailableLanguageFragment_MembersInjector(
      Provider<FragmentDialogNavigator> navigatorProvider,
      Provider<AvailableLanguagePresenter> presenterProvider,
      Provider<AvailableLanguageAdapter> adapterProvider,
      Provider<InternetConnectivity> internetConnectivityProvider) {
    // Each assert guards only when assertions are enabled. Without them, a null provider is stored
    // and fails later when get is called.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert internetConnectivityProvider != null;
    this.internetConnectivityProvider = internetConnectivityProvider;
  }

  public static MembersInjector<AvailableLanguageFragment> create(
      Provider<FragmentDialogNavigator> navigatorProvider,
      Provider<AvailableLanguagePresenter> presenterProvider,
      Provider<AvailableLanguageAdapter> adapterProvider,
      Provider<InternetConnectivity> internetConnectivityProvider) {
    return new AvailableLanguageFragment_MembersInjector(
        navigatorProvider, presenterProvider, adapterProvider, internetConnectivityProvider);
  }

  @Override
  public void injectMembers(AvailableLanguageFragment instance) {
    // This null check covers only injectMembers. The static setters below write to instance
    // without it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // navigator is declared in BaseDialogFragment, so this injector sets that inherited field
    // alongside the fragment's own three.
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
    // The adapter must be set before onViewCreated, which hands it to the recycler view.
    instance.adapter = adapterProvider.get();
    instance.internetConnectivity = internetConnectivityProvider.get();
  }

  /**
   * Each static setter takes one value from its provider and overwrites the field, so calling it
   * after injectMembers replaces the value set there.
   */
  public static void injectPresenter(
      AvailableLanguageFragment instance, Provider<AvailableLanguagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      AvailableLanguageFragment instance, Provider<AvailableLanguageAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectInternetConnectivity(
      AvailableLanguageFragment instance,
      Provider<InternetConnectivity> internetConnectivityProvider) {
    instance.internetConnectivity = internetConnectivityProvider.get();
  }
}
