/*
 * Fills DeckFragment's presenter and recyclerAdapter fields from two Providers. create builds the
 * injector and injectMembers sets both fields, while the static methods set one field each.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.presenter.DeckPresenter;
import mtc.android.drill.view.adapter.DeckAdapter;

public final class DeckFragment_MembersInjector implements MembersInjector<DeckFragment> {
  private final Provider<DeckPresenter> presenterProvider;

  private final Provider<DeckAdapter> recyclerAdapterProvider;

  public DeckFragment_MembersInjector(
      Provider<DeckPresenter> presenterProvider,
      Provider<DeckAdapter> recyclerAdapterProvider) {
    // These null checks run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert recyclerAdapterProvider != null;
    this.recyclerAdapterProvider = recyclerAdapterProvider;
  }

  public static MembersInjector<DeckFragment> create(
      Provider<DeckPresenter> presenterProvider,
      Provider<DeckAdapter> recyclerAdapterProvider) {
    return new DeckFragment_MembersInjector(presenterProvider, recyclerAdapterProvider);
  }

  @Override
  public void injectMembers(DeckFragment instance) {
    // Null input fails fast with NullPointerException. Each field gets whatever its provider's get
    // returns, so the object may be new or shared depending on the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.recyclerAdapter = recyclerAdapterProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null.
   */
  public static void injectPresenter(DeckFragment instance, Provider<DeckPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectRecyclerAdapter(DeckFragment instance, Provider<DeckAdapter> recyclerAdapterProvider) {
    instance.recyclerAdapter = recyclerAdapterProvider.get();
  }
}
