/*
 * Dagger members injector for CornerstoneFragment. After rejecting a null instance, injectMembers
 * sets presenter and then recyclerAdapter, calling each provider once. Unlike the other injectors
 * here, it sets no navigator field.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.presenter.CornerstonePresenter;
import mtc.android.drill.view.adapter.CornerstoneAdapter;

public final class CornerstoneFragment_MembersInjector implements MembersInjector<CornerstoneFragment> {
  private final Provider<CornerstonePresenter> presenterProvider;

  private final Provider<CornerstoneAdapter> recyclerAdapterProvider;

  public CornerstoneFragment_MembersInjector(Provider<CornerstonePresenter> presenterProvider, Provider<CornerstoneAdapter> recyclerAdapterProvider) {  
    // These asserts run only when assertions are enabled, so a null provider is not always caught
    // at construction.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert recyclerAdapterProvider != null;
    this.recyclerAdapterProvider = recyclerAdapterProvider;
  }

  /**
   * create just forwards to the constructor, giving callers a factory typed as MembersInjector.
   */
  public static MembersInjector<CornerstoneFragment> create(Provider<CornerstonePresenter> presenterProvider, Provider<CornerstoneAdapter> recyclerAdapterProvider) {  
      return new CornerstoneFragment_MembersInjector(presenterProvider, recyclerAdapterProvider);
  }

  @Override
  public void injectMembers(CornerstoneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.recyclerAdapter = recyclerAdapterProvider.get();
  }

  /**
   * The static setters replace one field from its provider and do not check instance for null.
   */
  public static void injectPresenter(CornerstoneFragment instance, Provider<CornerstonePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectRecyclerAdapter(CornerstoneFragment instance, Provider<CornerstoneAdapter> recyclerAdapterProvider) {
    instance.recyclerAdapter = recyclerAdapterProvider.get();
  }
}
