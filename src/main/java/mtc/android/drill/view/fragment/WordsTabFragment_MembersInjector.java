/*
 * Fills WordsTabFragment's injected fields for Dagger. It stores providers for the presenter and
 * the tab adapter, and injectMembers assigns presenter before tabAdapter. Each static helper sets
 * one field from the provider it is given, for callers that inject fields one at a time.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.presenter.WordsTabPresenter;
import mtc.android.drill.view.adapter.TabAdapter;

public final class WordsTabFragment_MembersInjector implements MembersInjector<WordsTabFragment> {
  private final Provider<WordsTabPresenter> presenterProvider;
  private final Provider<TabAdapter> tabAdapterProvider;

  public WordsTabFragment_MembersInjector(
      Provider<WordsTabPresenter> presenterProvider, Provider<TabAdapter> tabAdapterProvider) {
    // The asserts run only with assertions enabled. Otherwise a null provider shows up as a
    // NullPointerException at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert tabAdapterProvider != null;
    this.tabAdapterProvider = tabAdapterProvider;
  }

  public static MembersInjector<WordsTabFragment> create(
      Provider<WordsTabPresenter> presenterProvider, Provider<TabAdapter> tabAdapterProvider) {
    return new WordsTabFragment_MembersInjector(presenterProvider, tabAdapterProvider);
  }

  @Override
  public void injectMembers(WordsTabFragment instance) {
    // A null target is rejected with an explicit message before any provider is asked for an
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.tabAdapter = tabAdapterProvider.get();
  }

  public static void injectPresenter(
      WordsTabFragment instance, Provider<WordsTabPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTabAdapter(
      WordsTabFragment instance, Provider<TabAdapter> tabAdapterProvider) {
    instance.tabAdapter = tabAdapterProvider.get();
  }
}
