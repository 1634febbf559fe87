/*
 * Fills PhrasesTabFragment's presenter and tabAdapter fields from their providers. injectMembers
 * rejects a null fragment with NullPointerException, then calls get() once per field, presenter
 * first. The static helpers set one field each without the null check. Whether tabs share one
 * adapter or presenter depends on the providers' scope.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.presenter.PhrasesTabPresenter;
import mtc.android.drill.view.adapter.TabAdapter;

public final class PhrasesTabFragment_MembersInjector implements MembersInjector<PhrasesTabFragment> {
  private final Provider<PhrasesTabPresenter> presenterProvider;

  private final Provider<TabAdapter> tabAdapterProvider;

  public PhrasesTabFragment_MembersInjector(Provider<PhrasesTabPresenter> presenterProvider,
      Provider<TabAdapter> tabAdapterProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider surfaces at the
    // first get() call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert tabAdapterProvider != null;
    this.tabAdapterProvider = tabAdapterProvider;
  }

  public static MembersInjector<PhrasesTabFragment> create(Provider<PhrasesTabPresenter> presenterProvider,
      Provider<TabAdapter> tabAdapterProvider) {
    return new PhrasesTabFragment_MembersInjector(presenterProvider, tabAdapterProvider);}

  @Override
  public void injectMembers(PhrasesTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // The adapter must be set before onCreateView, because setUpRecyclerView attaches it to the
    // list there.
    instance.tabAdapter = tabAdapterProvider.get();
  }

  public static void injectPresenter(PhrasesTabFragment instance,
      Provider<PhrasesTabPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTabAdapter(PhrasesTabFragment instance, Provider<TabAdapter> tabAdapterProvider) {
    instance.tabAdapter = tabAdapterProvider.get();
  }
}
