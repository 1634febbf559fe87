/*
 * Supplies StudyPresenter instances for Dagger: get calls the no-argument constructor and runs the
 * members injector on the result.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StudyPresenter_Factory implements Factory<StudyPresenter> {
  private final MembersInjector<StudyPresenter> studyPresenterMembersInjector;

  public StudyPresenter_Factory(MembersInjector<StudyPresenter> studyPresenterMembersInjector) {  
    // Checked only when Java assertions are enabled.
    assert studyPresenterMembersInjector != null;
    this.studyPresenterMembersInjector = studyPresenterMembersInjector;
  }

  @Override
  public StudyPresenter get() {  
    // Each call yields a fresh presenter, and the injector fills its injectable members after
    // construction.
    return MembersInjectors.injectMembers(studyPresenterMembersInjector, new StudyPresenter());
  }

  public static Factory<StudyPresenter> create(MembersInjector<StudyPresenter> studyPresenterMembersInjector) {  
    return new StudyPresenter_Factory(studyPresenterMembersInjector);
  }
}
