/*
 * Supplies LocaleAdapter instances for Dagger. Each get call builds a new adapter with its
 * no-argument constructor and passes it through the members injector held since construction.
 */
package mtc.android.drill.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocaleAdapter_Factory implements Factory<LocaleAdapter> {
  private final MembersInjector<LocaleAdapter> localeAdapterMembersInjector;

  /**
   * This assert checks for null only when Java assertions are enabled.
   */
  public LocaleAdapter_Factory(MembersInjector<LocaleAdapter> localeAdapterMembersInjector) {
    assert localeAdapterMembersInjector != null;
    this.localeAdapterMembersInjector = localeAdapterMembersInjector;
  }

  @Override
  public LocaleAdapter get() {
    return MembersInjectors.injectMembers(
        localeAdapterMembersInjector, new LocaleAdapter());
  }

  public static Factory<LocaleAdapter> create(MembersInjector<LocaleAdapter> localeAdapterMembersInjector) {
    return new LocaleAdapter_Factory(localeAdapterMembersInjector);
  }
}
