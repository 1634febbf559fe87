/*
 * Resolves an AudioPlayer by first taking one from playerProvider, then passing it through
 * ApplicationModule.provideAudioPlayer, which returns its argument.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.media.AudioPlayer;

public final class ApplicationModule_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
  private final ApplicationModule module;

  /**
   * Source of the AudioPlayer handed to the module. It is queried anew on each get().
   */
  private final Provider<AudioPlayer> playerProvider;

  public ApplicationModule_ProvideAudioPlayerFactory(
      ApplicationModule module, Provider<AudioPlayer> playerProvider) {
    assert module != null;
    this.module = module;
    assert playerProvider != null;
    this.playerProvider = playerProvider;
  }

  @Override
  public AudioPlayer get() {
    // The provider is called before the module method. The module's result is then null-checked,
    // and a null throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAudioPlayer(playerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioPlayer> create(
      ApplicationModule module, Provider<AudioPlayer> playerProvider) {
    return new ApplicationModule_ProvideAudioPlayerFactory(module, playerProvider);
  }
}
