/*
 * Dagger members injector that sets the navigator field, inherited from BaseDialogFragment, on an
 * AcknowledgementFragment. It calls the provider once per injectMembers call.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.FragmentDialogNavigator;

public final class AcknowledgementFragment_MembersInjector
    implements MembersInjector<AcknowledgementFragment> {
  private final Provider<FragmentDialogNavigator> navigatorProvider;

  public AcknowledgementFragment_MembersInjector(
      Provider<FragmentDialogNavigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AcknowledgementFragment> create(
      Provider<FragmentDialogNavigator> navigatorProvider) {
    return new AcknowledgementFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(AcknowledgementFragment instance) {
    // A null instance is rejected with NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }
}
