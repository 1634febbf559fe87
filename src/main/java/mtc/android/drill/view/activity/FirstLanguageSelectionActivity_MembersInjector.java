/*
 * Fills the activity's injected fields from three providers: navigator, presenter and layout
 * inflater. create and the constructor only store the providers. injectMembers reads a value from
 * each provider at call time and assigns all three, while the static injectPresenter and
 * injectLayoutInflater set one field each.
 */
package mtc.android.drill.view.activity;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.ActivityNavigator;
import mtc.android.drill.presenter.FirstLanguageSelectionPresenter;

public final class FirstLanguageSelectionActivity_MembersInjector implements
    MembersInjector<FirstLanguageSelectionActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<FirstLanguageSelectionPresenter> presenterProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  public FirstLanguageSelectionActivity_MembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<FirstLanguageSelectionPresenter> presenterProvider,
      Provider<LayoutInflater> layoutInflaterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and only fails later, when injectMembers calls get on it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  public static MembersInjector<FirstLanguageSelectionActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<FirstLanguageSelectionPresenter> presenterProvider,
      Provider<LayoutInflater> layoutInflaterProvider) {
    return new FirstLanguageSelectionActivity_MembersInjector(
        navigatorProvider, presenterProvider, layoutInflaterProvider);
  }

  @Override
  public void injectMembers(FirstLanguageSelectionActivity instance) {
    // A null activity is rejected before any field is assigned. navigator has no static helper in
    // this class, so injectMembers is the only place here that sets it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.layoutInflater = layoutInflaterProvider.get();
  }

  /**
   * Each call pulls a value from the provider, so whether this is the same presenter as before
   * depends on how the provider scopes it.
   */
  public static void injectPresenter(
      FirstLanguageSelectionActivity instance,
      Provider<FirstLanguageSelectionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLayoutInflater(
      FirstLanguageSelectionActivity instance, Provider<LayoutInflater> layoutInflaterProvider) {
    instance.layoutInflater = layoutInflaterProvider.get();
  }
}
