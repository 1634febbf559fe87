/*
 * Dagger members injector that sets the navigator field of BaseDialogFragment from a provider.
 * injectMembers checks for a null instance first, while the static injectNavigator writes the
 * field without that check.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.FragmentDialogNavigator;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<FragmentDialogNavigator> navigatorProvider;

  public BaseDialogFragment_MembersInjector(Provider<FragmentDialogNavigator> navigatorProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<FragmentDialogNavigator> navigatorProvider) {  
      return new BaseDialogFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on each injection, so whether two fragments share one navigator
    // depends on the provider's scope.
    instance.navigator = navigatorProvider.get();
  }

  public static void injectNavigator(BaseDialogFragment instance, Provider<FragmentDialogNavigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
