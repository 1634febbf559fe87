/*
 * Builds CardPagerAdapter instances for Dagger. get() pulls a Context and an AudioPlayer from
 * their providers and passes them to the constructor. It then runs the members injector on the new
 * object before returning it. The static create method wraps the three providers in a new factory.
 */
package mtc.android.drill.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.media.AudioPlayer;

public final class CardPagerAdapter_Factory implements Factory<CardPagerAdapter> {
  private final MembersInjector<CardPagerAdapter> cardPagerAdapterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AudioPlayer> audioPlayerProvider;

  public CardPagerAdapter_Factory(
      MembersInjector<CardPagerAdapter> cardPagerAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // is stored and only fails later, in get().
    assert cardPagerAdapterMembersInjector != null;
    this.cardPagerAdapterMembersInjector = cardPagerAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public CardPagerAdapter get() {
    return MembersInjectors.injectMembers(
        cardPagerAdapterMembersInjector,
        new CardPagerAdapter(contextProvider.get(), audioPlayerProvider.get()));
  }

  public static Factory<CardPagerAdapter> create(
      MembersInjector<CardPagerAdapter> cardPagerAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    return new CardPagerAdapter_Factory(
        cardPagerAdapterMembersInjector, contextProvider, audioPlayerProvider);
  }
}
