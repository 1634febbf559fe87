/*
 * Fills a SearchTabFragment's injected fields from two providers. injectMembers takes a presenter
 * and an activity from their providers and assigns them directly into the package-visible fields.
 * The static inject methods do the same for one field at a time.
 */
package mtc.android.drill.view.fragment;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.presenter.SearchPresenter;

public final class SearchTabFragment_MembersInjector
    implements MembersInjector<SearchTabFragment> {
  private final Provider<SearchPresenter> presenterProvider;
  private final Provider<Activity> activityProvider;

  public SearchTabFragment_MembersInjector(
      Provider<SearchPresenter> presenterProvider, Provider<Activity> activityProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException on get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<SearchTabFragment> create(
      Provider<SearchPresenter> presenterProvider, Provider<Activity> activityProvider) {
    return new SearchTabFragment_MembersInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(SearchTabFragment instance) {
    // Null is rejected up front so the error names its cause instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.activity = activityProvider.get();
  }

  public static void injectPresenter(
      SearchTabFragment instance, Provider<SearchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectActivity(
      SearchTabFragment instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
