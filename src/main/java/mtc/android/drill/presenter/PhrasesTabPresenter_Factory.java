/*
 * Dagger factory for PhrasesTabPresenter, which has no constructor dependencies. Each get call
 * creates a presenter with the no-argument constructor and runs the members injector on it before
 * returning it. create wraps the constructor.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PhrasesTabPresenter_Factory implements Factory<PhrasesTabPresenter> {
  private final MembersInjector<PhrasesTabPresenter> phrasesTabPresenterMembersInjector;

  public PhrasesTabPresenter_Factory(
      MembersInjector<PhrasesTabPresenter> phrasesTabPresenterMembersInjector) {
    // Effective only when assertions are enabled.
    assert phrasesTabPresenterMembersInjector != null;
    this.phrasesTabPresenterMembersInjector = phrasesTabPresenterMembersInjector;
  }

  @Override
  public PhrasesTabPresenter get() {
    return MembersInjectors.injectMembers(
        phrasesTabPresenterMembersInjector, new PhrasesTabPresenter());
  }

  public static Factory<PhrasesTabPresenter> create(
      MembersInjector<PhrasesTabPresenter> phrasesTabPresenterMembersInjector) {
    return new PhrasesTabPresenter_Factory(phrasesTabPresenterMembersInjector);
  }
}
