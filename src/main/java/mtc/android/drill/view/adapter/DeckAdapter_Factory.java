/*
 * Dagger factory for DeckAdapter. Each get() builds a new adapter from the current AudioPlayer and
 * Context provider values, then applies the members injector before returning it.
 */
package mtc.android.drill.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.media.AudioPlayer;

public final class DeckAdapter_Factory implements Factory<DeckAdapter> {
  private final MembersInjector<DeckAdapter> deckAdapterMembersInjector;
  private final Provider<AudioPlayer> audioPlayerProvider;
  private final Provider<Context> contextProvider;

  public DeckAdapter_Factory(
      MembersInjector<DeckAdapter> deckAdapterMembersInjector,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<Context> contextProvider) {
    // These null checks only run when Java assertions are enabled.
    assert deckAdapterMembersInjector != null;
    this.deckAdapterMembersInjector = deckAdapterMembersInjector;
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeckAdapter get() {
    // The Context goes to DeckAdapter's constructor, which takes its LayoutInflater from it once.
    return MembersInjectors.injectMembers(
        deckAdapterMembersInjector,
        new DeckAdapter(audioPlayerProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<DeckAdapter> create(
      MembersInjector<DeckAdapter> deckAdapterMembersInjector,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<Context> contextProvider) {
    return new DeckAdapter_Factory(
        deckAdapterMembersInjector, audioPlayerProvider, contextProvider);
  }
}
