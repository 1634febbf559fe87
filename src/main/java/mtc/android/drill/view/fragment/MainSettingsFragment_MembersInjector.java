/*
 * Fills MainSettingsFragment's injected fields from two providers. injectMembers sets navigator
 * and dialogNavigator with two separate get() calls on the same navigator provider, so whether
 * they end up as one object depends on that provider's scope. The static helpers each set a single
 * field. A null instance throws NullPointerException.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.presenter.MainSettingsPresenter;

public final class MainSettingsFragment_MembersInjector implements MembersInjector<MainSettingsFragment> {
  private final Provider<FragmentDialogNavigator> dialogNavigatorProvider;

  private final Provider<MainSettingsPresenter> presenterProvider;

  public MainSettingsFragment_MembersInjector(
      Provider<FragmentDialogNavigator> dialogNavigatorProvider, Provider<MainSettingsPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // and fails later at get().
    assert dialogNavigatorProvider != null;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainSettingsFragment> create(
      Provider<FragmentDialogNavigator> dialogNavigatorProvider, Provider<MainSettingsPresenter> presenterProvider) {
    return new MainSettingsFragment_MembersInjector(dialogNavigatorProvider, presenterProvider);}

  @Override
  public void injectMembers(MainSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navigator field used by the fragment's screen handlers is filled from the dialog
    // navigator provider as well.
    instance.navigator = dialogNavigatorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.dialogNavigator = dialogNavigatorProvider.get();
  }

  public static void injectPresenter(MainSettingsFragment instance, Provider<MainSettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectDialogNavigator(MainSettingsFragment instance,
      Provider<FragmentDialogNavigator> dialogNavigatorProvider) {
    instance.dialogNavigator = dialogNavigatorProvider.get();
  }
}
