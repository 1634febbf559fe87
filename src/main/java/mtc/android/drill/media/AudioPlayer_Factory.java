/*
 * Supplies an AudioPlayer from each get call, drawing the Context and OptionsCache from their
 * providers when get runs, not when the factory is built.
 */
package mtc.android.drill.media;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import mtc.android.drill.data.cache.OptionsCache;

public final class AudioPlayer_Factory implements Factory<AudioPlayer> {
  private final Provider<Context> contextProvider;
  private final Provider<OptionsCache> optionsCacheProvider;

  public AudioPlayer_Factory(
      Provider<Context> contextProvider, Provider<OptionsCache> optionsCacheProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert optionsCacheProvider != null;
    this.optionsCacheProvider = optionsCacheProvider;
  }

  @Override
  public AudioPlayer get() {  
    // Each player made here registers with the default EventBus in its constructor and stays
    // registered until release is called on it.
    return new AudioPlayer(contextProvider.get(), optionsCacheProvider.get());
  }

  public static Factory<AudioPlayer> create(
      Provider<Context> contextProvider, Provider<OptionsCache> optionsCacheProvider) {  
    return new AudioPlayer_Factory(contextProvider, optionsCacheProvider);
  }
}
