/*
 * Sets AboutFragment's navigator from a provider that is kept and asked again on every
 * injectMembers call, so each injection gets whatever the provider returns then.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.FragmentDialogNavigator;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<FragmentDialogNavigator> navigatorProvider;

  public AboutFragment_MembersInjector(Provider<FragmentDialogNavigator> navigatorProvider) {
    // The assert only runs with assertions enabled, so a null provider otherwise fails later, in
    // injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<FragmentDialogNavigator> navigatorProvider) {
    return new AboutFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // A null fragment fails at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }
}
