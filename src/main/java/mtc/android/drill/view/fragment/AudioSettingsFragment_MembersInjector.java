/*
 * Dagger members injector for AudioSettingsFragment. injectMembers fills the inherited navigator
 * and then presenter, each from its own provider. injectPresenter sets presenter alone.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.presenter.AudioSettingsPresenter;

public final class AudioSettingsFragment_MembersInjector
    implements MembersInjector<AudioSettingsFragment> {
  private final Provider<FragmentDialogNavigator> navigatorProvider;

  private final Provider<AudioSettingsPresenter> presenterProvider;

  public AudioSettingsFragment_MembersInjector(
      Provider<FragmentDialogNavigator> navigatorProvider,
      Provider<AudioSettingsPresenter> presenterProvider) {
    // These asserts check for null providers only when the JVM runs with assertions enabled.
    // Otherwise a null provider shows up later as a NullPointerException in injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AudioSettingsFragment> create(
      Provider<FragmentDialogNavigator> navigatorProvider,
      Provider<AudioSettingsPresenter> presenterProvider) {
    return new AudioSettingsFragment_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AudioSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check on instance, so a null instance fails with
   * NullPointerException at the field write.
   */
  public static void injectPresenter(
      AudioSettingsFragment instance, Provider<AudioSettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
