/*
 * Supplies AvailableLanguageAdapter instances to Dagger. get builds a new adapter through its
 * no-argument constructor and runs it through the members injector before returning it, so each
 * call yields a separate instance. create is the static entry point that wraps a given injector in
 * a new factory.
 */
package mtc.android.drill.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AvailableLanguageAdapter_Factory implements Factory<AvailableLanguageAdapter> {
  private final MembersInjector<AvailableLanguageAdapter> availableLanguageAdapterMembersInjector;

  public AvailableLanguageAdapter_Factory(
      MembersInjector<AvailableLanguageAdapter> availableLanguageAdapterMembersInjector) {
    assert availableLanguageAdapterMembersInjector != null;
    this.availableLanguageAdapterMembersInjector = availableLanguageAdapterMembersInjector;
  }

  @Override
  public AvailableLanguageAdapter get() {
    return MembersInjectors.injectMembers(
        availableLanguageAdapterMembersInjector, new AvailableLanguageAdapter());
  }

  public static Factory<AvailableLanguageAdapter> create(
      MembersInjector<AvailableLanguageAdapter> availableLanguageAdapterMembersInjector) {
    return new AvailableLanguageAdapter_Factory(availableLanguageAdapterMembersInjector);
  }
}
