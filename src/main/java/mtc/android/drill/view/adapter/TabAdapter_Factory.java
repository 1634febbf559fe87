/*
 * Builds a TabAdapter for Dagger. Each get call constructs a new adapter with an AudioPlayer from
 * the provider and runs the members injector on it before returning it.
 */
package mtc.android.drill.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.media.AudioPlayer;

public final class TabAdapter_Factory implements Factory<TabAdapter> {
  private final MembersInjector<TabAdapter> tabAdapterMembersInjector;
  private final Provider<AudioPlayer> audioPlayerProvider;

  public TabAdapter_Factory(
      MembersInjector<TabAdapter> tabAdapterMembersInjector,
      Provider<AudioPlayer> audioPlayerProvider) {
    // Null arguments are rejected here only when Java assertions are enabled.
    assert tabAdapterMembersInjector != null;
    this.tabAdapterMembersInjector = tabAdapterMembersInjector;
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public TabAdapter get() {
    return MembersInjectors.injectMembers(
        tabAdapterMembersInjector, new TabAdapter(audioPlayerProvider.get()));
  }

  /**
   * This static shortcut wraps the constructor with the same two arguments.
   */
  public static Factory<TabAdapter> create(
      MembersInjector<TabAdapter> tabAdapterMembersInjector,
      Provider<AudioPlayer> audioPlayerProvider) {
    return new TabAdapter_Factory(tabAdapterMembersInjector, audioPlayerProvider);
  }
}
