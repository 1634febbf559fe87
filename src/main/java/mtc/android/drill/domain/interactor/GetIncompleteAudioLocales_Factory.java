/*
 * Builds GetIncompleteAudioLocales objects for Dagger. The constructor stores four collaborators.
 * Each get() call pulls a LocaleRepository, a Scheduler and a PostExecutionThread from their
 * providers, passes them to the use case constructor, and then runs the members injector on the
 * new object before returning it. The static create method wraps the same four arguments in a
 * factory.
 */
package mtc.android.drill.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Scheduler;

public final class GetIncompleteAudioLocales_Factory implements Factory<GetIncompleteAudioLocales> {
  /**
   * Runs after construction in get(), so any field or method injection on the use case sees an
   * object that already has its constructor dependencies.
   */
  private final MembersInjector<GetIncompleteAudioLocales> getIncompleteAudioLocalesMembersInjector;

  private final Provider<LocaleRepository> repositoryProvider;

  private final Provider<Scheduler> onSubscribeSchedulerProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetIncompleteAudioLocales_Factory(
      MembersInjector<GetIncompleteAudioLocales> getIncompleteAudioLocalesMembersInjector, Provider<LocaleRepository> repositoryProvider, Provider<Scheduler> onSubscribeSchedulerProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // Java asserts run only when assertions are enabled. With them off, a null argument is stored
    // without complaint and fails later, at get().
    assert getIncompleteAudioLocalesMembersInjector != null;
    this.getIncompleteAudioLocalesMembersInjector = getIncompleteAudioLocalesMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert onSubscribeSchedulerProvider != null;
    this.onSubscribeSchedulerProvider = onSubscribeSchedulerProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetIncompleteAudioLocales get() {  
    // Each call builds a new use case, so the providers' get() is called once per dependency per
    // call. Whether those dependencies are shared depends on the providers.
    return MembersInjectors.injectMembers(
        getIncompleteAudioLocalesMembersInjector, new GetIncompleteAudioLocales(repositoryProvider.get(), onSubscribeSchedulerProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor directly.
   */
  public static Factory<GetIncompleteAudioLocales> create(
      MembersInjector<GetIncompleteAudioLocales> getIncompleteAudioLocalesMembersInjector, Provider<LocaleRepository> repositoryProvider, Provider<Scheduler> onSubscribeSchedulerProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new GetIncompleteAudioLocales_Factory(getIncompleteAudioLocalesMembersInjector, repositoryProvider, onSubscribeSchedulerProvider, postExecutionThreadProvider);
  }
}
