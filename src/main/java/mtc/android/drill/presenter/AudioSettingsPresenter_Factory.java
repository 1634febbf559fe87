/*
 * Creates AudioSettingsPresenter for Dagger: get() builds the presenter from the autoplay use case
 * and options cache providers, then passes it through the members injector, so any field or method
 * injection runs after the constructor.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.domain.interactor.UseCase;

public final class AudioSettingsPresenter_Factory implements Factory<AudioSettingsPresenter> {
  private final MembersInjector<AudioSettingsPresenter> audioSettingsPresenterMembersInjector;

  /**
   * The type here is plain UseCase; the component that calls create decides which binding arrives,
   * and the constructor names it GetAudioAutoPlayOption.
   */
  private final Provider<UseCase> getAudioAutoPlayProvider;

  private final Provider<OptionsCache> optionsCacheProvider;

  public AudioSettingsPresenter_Factory(
      MembersInjector<AudioSettingsPresenter> audioSettingsPresenterMembersInjector,
      Provider<UseCase> getAudioAutoPlayProvider,
      Provider<OptionsCache> optionsCacheProvider) {
    assert audioSettingsPresenterMembersInjector != null;
    this.audioSettingsPresenterMembersInjector = audioSettingsPresenterMembersInjector;
    assert getAudioAutoPlayProvider != null;
    this.getAudioAutoPlayProvider = getAudioAutoPlayProvider;
    assert optionsCacheProvider != null;
    this.optionsCacheProvider = optionsCacheProvider;
  }

  @Override
  public AudioSettingsPresenter get() {
    // injectMembers runs the injector on the new instance and returns that same instance, so
    // members it injects are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        audioSettingsPresenterMembersInjector,
        new AudioSettingsPresenter(getAudioAutoPlayProvider.get(), optionsCacheProvider.get()));
  }

  public static Factory<AudioSettingsPresenter> create(
      MembersInjector<AudioSettingsPresenter> audioSettingsPresenterMembersInjector,
      Provider<UseCase> getAudioAutoPlayProvider,
      Provider<OptionsCache> optionsCacheProvider) {
    return new AudioSettingsPresenter_Factory(
        audioSettingsPresenterMembersInjector, getAudioAutoPlayProvider, optionsCacheProvider);
  }
}
