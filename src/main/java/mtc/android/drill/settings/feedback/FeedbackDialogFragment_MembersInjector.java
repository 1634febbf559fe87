/*
 * Fills FeedbackDialogFragment's injected fields from two providers. injectMembers rejects a null
 * instance and first sets the base class's navigator through BaseDialogFragment_MembersInjector.
 * It then sets presenter and dialogNavigator, each from its own provider get call. The static
 * inject methods set one field each.
 */
package mtc.android.drill.settings.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.view.fragment.BaseDialogFragment_MembersInjector;

public final class FeedbackDialogFragment_MembersInjector implements MembersInjector<FeedbackDialogFragment> {
  private final Provider<FragmentDialogNavigator> dialogNavigatorProvider;
  private final Provider<FeedbackPresenter> presenterProvider;
  public FeedbackDialogFragment_MembersInjector(Provider<FragmentDialogNavigator> dialogNavigatorProvider, Provider<FeedbackPresenter> presenterProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert dialogNavigatorProvider != null;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }
  public static MembersInjector<FeedbackDialogFragment> create(Provider<FragmentDialogNavigator> dialogNavigatorProvider, Provider<FeedbackPresenter> presenterProvider) {  
      return new FeedbackDialogFragment_MembersInjector(dialogNavigatorProvider, presenterProvider);
}
  @Override
  public void injectMembers(FeedbackDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own fields, using the same navigator
    // provider.
    BaseDialogFragment_MembersInjector.injectNavigator(instance, dialogNavigatorProvider);
    instance.presenter = presenterProvider.get();
    // This is a separate get call from the one the base injection makes; whether both return one
    // instance depends on the provider.
    instance.dialogNavigator = dialogNavigatorProvider.get();
  }
  /**
   * Sets only the presenter, taking one value from the given provider.
   */
  public static void injectPresenter(FeedbackDialogFragment instance, Provider<FeedbackPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
  public static void injectDialogNavigator(FeedbackDialogFragment instance, Provider<FragmentDialogNavigator> dialogNavigatorProvider) {  
    instance.dialogNavigator = dialogNavigatorProvider.get();
  }
}
