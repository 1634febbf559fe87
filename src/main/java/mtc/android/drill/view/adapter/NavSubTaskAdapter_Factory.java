/*
 * Supplies NavSubTaskAdapter instances for Dagger by constructing a new adapter and running it
 * through the stored members injector.
 */
package mtc.android.drill.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NavSubTaskAdapter_Factory implements Factory<NavSubTaskAdapter> {
  private final MembersInjector<NavSubTaskAdapter> navSubTaskAdapterMembersInjector;

  public NavSubTaskAdapter_Factory(MembersInjector<NavSubTaskAdapter> navSubTaskAdapterMembersInjector) {
    assert navSubTaskAdapterMembersInjector != null;
    this.navSubTaskAdapterMembersInjector = navSubTaskAdapterMembersInjector;
  }

  @Override
  public NavSubTaskAdapter get() {
    // A fresh adapter is made on every call; the factory does not cache one.
    return MembersInjectors.injectMembers(
        navSubTaskAdapterMembersInjector, new NavSubTaskAdapter());
  }

  public static Factory<NavSubTaskAdapter> create(MembersInjector<NavSubTaskAdapter> navSubTaskAdapterMembersInjector) {
    return new NavSubTaskAdapter_Factory(navSubTaskAdapterMembersInjector);
  }
}
