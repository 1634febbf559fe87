/*
 * Supplies LanguagePairAdapter instances for dependency injection. Each get builds a new adapter
 * with its no-argument constructor, runs it through the given members injector and returns it.
 */
package mtc.android.drill.view.manage_language;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LanguagePairAdapter_Factory implements Factory<LanguagePairAdapter> {
  private final MembersInjector<LanguagePairAdapter> languagePairAdapterMembersInjector;

  public LanguagePairAdapter_Factory(
      MembersInjector<LanguagePairAdapter> languagePairAdapterMembersInjector) {
    // Evaluated only when Java assertions are enabled.
    assert languagePairAdapterMembersInjector != null;
    this.languagePairAdapterMembersInjector = languagePairAdapterMembersInjector;
  }

  @Override
  public LanguagePairAdapter get() {
    return MembersInjectors.injectMembers(
        languagePairAdapterMembersInjector, new LanguagePairAdapter());
  }

  /**
   * Static entry point equal to calling the constructor.
   */
  public static Factory<LanguagePairAdapter> create(
      MembersInjector<LanguagePairAdapter> languagePairAdapterMembersInjector) {
    return new LanguagePairAdapter_Factory(languagePairAdapterMembersInjector);
  }
}
