/*
 * Builds a StudyAdapter for Dagger. Each get call takes an AudioPlayer and a Context from the
 * providers and passes them to the constructor. It then runs the members injector on the new
 * instance before returning it.
 */
package mtc.android.drill.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.media.AudioPlayer;

public final class StudyAdapter_Factory implements Factory<StudyAdapter> {
  private final MembersInjector<StudyAdapter> studyAdapterMembersInjector;
  private final Provider<AudioPlayer> audioPlayerProvider;
  private final Provider<Context> contextProvider;

  public StudyAdapter_Factory(
      MembersInjector<StudyAdapter> studyAdapterMembersInjector,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<Context> contextProvider) {
    // These checks reject null arguments only when Java assertions are enabled; otherwise a null
    // provider is stored and throws once get calls it.
    assert studyAdapterMembersInjector != null;
    this.studyAdapterMembersInjector = studyAdapterMembersInjector;
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudyAdapter get() {
    return MembersInjectors.injectMembers(
        studyAdapterMembersInjector,
        new StudyAdapter(audioPlayerProvider.get(), contextProvider.get()));
  }

  /**
   * This static entry point is equivalent to calling the constructor with the same three
   * arguments.
   */
  public static Factory<StudyAdapter> create(
      MembersInjector<StudyAdapter> studyAdapterMembersInjector,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<Context> contextProvider) {
    return new StudyAdapter_Factory(studyAdapterMembersInjector, audioPlayerProvider, contextProvider);
  }
}
