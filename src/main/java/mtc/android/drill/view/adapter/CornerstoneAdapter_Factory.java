/*
 * Dagger factory for CornerstoneAdapter. Each get() builds a new adapter from the current
 * AudioPlayer provider value, then applies the members injector before returning it.
 */
package mtc.android.drill.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.media.AudioPlayer;

public final class CornerstoneAdapter_Factory implements Factory<CornerstoneAdapter> {
  private final MembersInjector<CornerstoneAdapter> cornerstoneAdapterMembersInjector;
  private final Provider<AudioPlayer> audioPlayerProvider;

  public CornerstoneAdapter_Factory(
      MembersInjector<CornerstoneAdapter> cornerstoneAdapterMembersInjector,
      Provider<AudioPlayer> audioPlayerProvider) {
    // These null checks only run when Java assertions are enabled.
    assert cornerstoneAdapterMembersInjector != null;
    this.cornerstoneAdapterMembersInjector = cornerstoneAdapterMembersInjector;
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public CornerstoneAdapter get() {
    return MembersInjectors.injectMembers(
        cornerstoneAdapterMembersInjector, new CornerstoneAdapter(audioPlayerProvider.get()));
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<CornerstoneAdapter> create(
      MembersInjector<CornerstoneAdapter> cornerstoneAdapterMembersInjector,
      Provider<AudioPlayer> audioPlayerProvider) {
    return new CornerstoneAdapter_Factory(cornerstoneAdapterMembersInjector, audioPlayerProvider);
  }
}
