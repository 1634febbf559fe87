/*
 * Fills DownloadLanguageFragment's injected fields from three providers. injectMembers first lets
 * the base class injector set the navigator, then takes a presenter and a layout inflater from
 * their providers and assigns them straight to the package-visible fields. The static inject
 * methods each set one field on their own.
 */
package mtc.android.drill.view.language_selection;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.presenter.DownloadLanguagePresenter;
import mtc.android.drill.view.fragment.BaseDialogFragment_MembersInjector;

public final class DownloadLanguageFragment_MembersInjector implements MembersInjector<DownloadLanguageFragment> {
  private final Provider<FragmentDialogNavigator> navigatorProvider;
  private final Provider<DownloadLanguagePresenter> presenterProvider;
  private final Provider<LayoutInflater> layoutInflaterProvider;

  public DownloadLanguageFragment_MembersInjector(
      Provider<FragmentDialogNavigator> navigatorProvider,
      Provider<DownloadLanguagePresenter> presenterProvider,
      Provider<LayoutInflater> layoutInflaterProvider) {
    // These asserts check the providers only when the JVM runs with assertions enabled. Otherwise
    // a null provider surfaces later as a NullPointerException on get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  public static MembersInjector<DownloadLanguageFragment> create(
      Provider<FragmentDialogNavigator> navigatorProvider,
      Provider<DownloadLanguagePresenter> presenterProvider,
      Provider<LayoutInflater> layoutInflaterProvider) {
    return new DownloadLanguageFragment_MembersInjector(
        navigatorProvider, presenterProvider, layoutInflaterProvider);
  }

  @Override
  public void injectMembers(DownloadLanguageFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseDialogFragment_MembersInjector.injectNavigator(instance, navigatorProvider);
    // Each injection calls get() anew, so whether fragments share a presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
    instance.layoutInflater = layoutInflaterProvider.get();
  }

  public static void injectPresenter(
      DownloadLanguageFragment instance,
      Provider<DownloadLanguagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLayoutInflater(
      DownloadLanguageFragment instance,
      Provider<LayoutInflater> layoutInflaterProvider) {
    instance.layoutInflater = layoutInflaterProvider.get();
  }
}
