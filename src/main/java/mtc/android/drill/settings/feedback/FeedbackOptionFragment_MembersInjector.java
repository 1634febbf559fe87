/*
 * Fills the dependency fields of a FeedbackOptionFragment from one FragmentDialogNavigator
 * provider. injectMembers first runs the base dialog-fragment injection for the navigator field,
 * then sets the fragment's own dialogNavigator, so one provider feeds both fields.
 */
package mtc.android.drill.settings.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.view.fragment.BaseDialogFragment_MembersInjector;

public final class FeedbackOptionFragment_MembersInjector implements MembersInjector<FeedbackOptionFragment> {
  private final Provider<FragmentDialogNavigator> dialogNavigatorAndNavigatorProvider;

  public FeedbackOptionFragment_MembersInjector(Provider<FragmentDialogNavigator> dialogNavigatorAndNavigatorProvider) {  
    assert dialogNavigatorAndNavigatorProvider != null;
    this.dialogNavigatorAndNavigatorProvider = dialogNavigatorAndNavigatorProvider;
  }

  public static MembersInjector<FeedbackOptionFragment> create(Provider<FragmentDialogNavigator> dialogNavigatorAndNavigatorProvider) {  
      return new FeedbackOptionFragment_MembersInjector(dialogNavigatorAndNavigatorProvider);
  }

  @Override
  public void injectMembers(FeedbackOptionFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseDialogFragment_MembersInjector.injectNavigator(instance, dialogNavigatorAndNavigatorProvider);
    // This is a second get() call, so whether both fields hold the same navigator depends on the
    // provider's scope.
    instance.dialogNavigator = dialogNavigatorAndNavigatorProvider.get();
  }

  /**
   * Sets only dialogNavigator, without the base-class injection and without the null check.
   */
  public static void injectDialogNavigator(FeedbackOptionFragment instance, Provider<FragmentDialogNavigator> dialogNavigatorProvider) {
    instance.dialogNavigator = dialogNavigatorProvider.get();
  }
}
