/*
 * Dagger factory for GetAudioAutoPlayOption. It sits in the same package, which lets it call the
 * package-private constructor. It stores a members injector and providers for the subscribe-on
 * scheduler, post-execution thread and settings repository. Get asks each provider for a value,
 * constructs the use case, runs member injection on it and returns it.
 */
package mtc.android.drill.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.SettingsRepository;

import rx.Scheduler;

public final class GetAudioAutoPlayOption_Factory implements Factory<GetAudioAutoPlayOption> {
  /**
   * Runs on each new instance in get, after the constructor has finished.
   */
  private final MembersInjector<GetAudioAutoPlayOption> getAudioAutoPlayOptionMembersInjector;
  private final Provider<Scheduler> onSubscribeSchedulerProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GetAudioAutoPlayOption_Factory(
      MembersInjector<GetAudioAutoPlayOption> getAudioAutoPlayOptionMembersInjector,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Null checks apply only when assertions are enabled; otherwise the nulls are stored and fail
    // at the first get.
    assert getAudioAutoPlayOptionMembersInjector != null;
    this.getAudioAutoPlayOptionMembersInjector = getAudioAutoPlayOptionMembersInjector;
    assert onSubscribeSchedulerProvider != null;
    this.onSubscribeSchedulerProvider = onSubscribeSchedulerProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GetAudioAutoPlayOption get() {
    return MembersInjectors.injectMembers(getAudioAutoPlayOptionMembersInjector,
        new GetAudioAutoPlayOption(
            onSubscribeSchedulerProvider.get(),
            postExecutionThreadProvider.get(),
            settingsRepositoryProvider.get()));
  }

  /**
   * Static counterpart to the constructor that returns the factory as a Factory.
   */
  public static Factory<GetAudioAutoPlayOption> create(
      MembersInjector<GetAudioAutoPlayOption> getAudioAutoPlayOptionMembersInjector,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new GetAudioAutoPlayOption_Factory(
        getAudioAutoPlayOptionMembersInjector,
        onSubscribeSchedulerProvider,
        postExecutionThreadProvider,
        settingsRepositoryProvider);
  }
}
