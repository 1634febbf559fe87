/*
 * Dagger factory for GetLocales. Its providers' order matches the GetLocales constructor:
 * repository, subscribe scheduler, post-execution thread. get() builds a new instance through that
 * constructor and then hands it to the members injector, and create() is a static shortcut for the
 * constructor.
 */
package mtc.android.drill.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Scheduler;

public final class GetLocales_Factory implements Factory<GetLocales> {
  /**
   * Applied in get() after the constructor returns, so member injection cannot influence the
   * constructor arguments.
   */
  private final MembersInjector<GetLocales> getLocalesMembersInjector;

  private final Provider<LocaleRepository> repositoryProvider;

  private final Provider<Scheduler> onSubscribeSchedulerProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetLocales_Factory(
      MembersInjector<GetLocales> getLocalesMembersInjector,
      Provider<LocaleRepository> repositoryProvider,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each check is active only under enabled assertions. Otherwise a null provider surfaces as a
    // NullPointerException on the first get().
    assert getLocalesMembersInjector != null;
    this.getLocalesMembersInjector = getLocalesMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert onSubscribeSchedulerProvider != null;
    this.onSubscribeSchedulerProvider = onSubscribeSchedulerProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetLocales get() {
    // The three provider calls are evaluated left to right, in the order the constructor
    // parameters are declared. The result of injectMembers is the same object just built.
    return MembersInjectors.injectMembers(
        getLocalesMembersInjector,
        new GetLocales(
            repositoryProvider.get(),
            onSubscribeSchedulerProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Returns the factory under the Factory interface, hiding the concrete class from callers.
   */
  public static Factory<GetLocales> create(
      MembersInjector<GetLocales> getLocalesMembersInjector,
      Provider<LocaleRepository> repositoryProvider,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetLocales_Factory(
        getLocalesMembersInjector,
        repositoryProvider,
        onSubscribeSchedulerProvider,
        postExecutionThreadProvider);
  }
}
