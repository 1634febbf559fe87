/*
 * Supplies WordsTabPresenter instances for Dagger: each get builds one with the no-argument
 * constructor and runs the members injector on it before returning it.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WordsTabPresenter_Factory implements Factory<WordsTabPresenter> {
  private final MembersInjector<WordsTabPresenter> wordsTabPresenterMembersInjector;

  public WordsTabPresenter_Factory(MembersInjector<WordsTabPresenter> wordsTabPresenterMembersInjector) {  
    // Checked only when Java assertions are enabled.
    assert wordsTabPresenterMembersInjector != null;
    this.wordsTabPresenterMembersInjector = wordsTabPresenterMembersInjector;
  }

  @Override
  public WordsTabPresenter get() {  
    // A new presenter per call, so each holds its own card list and query.
    return MembersInjectors.injectMembers(wordsTabPresenterMembersInjector, new WordsTabPresenter());
  }

  public static Factory<WordsTabPresenter> create(MembersInjector<WordsTabPresenter> wordsTabPresenterMembersInjector) {  
    return new WordsTabPresenter_Factory(wordsTabPresenterMembersInjector);
  }
}
