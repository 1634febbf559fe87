/*
 * Supplies NavCategoryListAdapter instances for Dagger. Each get call creates a new adapter with
 * the no-argument constructor and runs it through the members injector given at construction.
 */
package mtc.android.drill.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NavCategoryListAdapter_Factory implements Factory<NavCategoryListAdapter> {
  private final MembersInjector<NavCategoryListAdapter> navCategoryListAdapterMembersInjector;

  public NavCategoryListAdapter_Factory(MembersInjector<NavCategoryListAdapter> navCategoryListAdapterMembersInjector) {
    assert navCategoryListAdapterMembersInjector != null;
    this.navCategoryListAdapterMembersInjector = navCategoryListAdapterMembersInjector;
  }

  @Override
  public NavCategoryListAdapter get() {
    return MembersInjectors.injectMembers(
        navCategoryListAdapterMembersInjector, new NavCategoryListAdapter());
  }

  /**
   * A static entry point that wraps the given injector in a new factory, the same as calling the
   * constructor.
   */
  public static Factory<NavCategoryListAdapter> create(MembersInjector<NavCategoryListAdapter> navCategoryListAdapterMembersInjector) {
    return new NavCategoryListAdapter_Factory(navCategoryListAdapterMembersInjector);
  }
}
