/*
 * Fills the presenter and adapter fields of a StudyFragment from Dagger providers. The fields are
 * written directly, so they must not be private. Each injectMembers call asks each provider for a
 * value once, and the presenter is always filled before the adapter.
 */
package mtc.android.drill.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import mtc.android.drill.presenter.StudyPresenter;
import mtc.android.drill.view.adapter.StudyAdapter;

public final class StudyFragment_MembersInjector implements MembersInjector<StudyFragment> {
  private final Provider<StudyPresenter> presenterProvider;

  private final Provider<StudyAdapter> adapterProvider;

  public StudyFragment_MembersInjector(Provider<StudyPresenter> presenterProvider, Provider<StudyAdapter> adapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<StudyFragment> create(Provider<StudyPresenter> presenterProvider, Provider<StudyAdapter> adapterProvider) {
    return new StudyFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(StudyFragment instance) {
    // Rejects a null fragment before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
