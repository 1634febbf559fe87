/*
 * Dagger factory that creates ClearLoggedUser instances. It keeps one provider per constructor
 * argument plus a members injector. Each get asks every provider for a value, calls the
 * constructor, then hands the new object to the members injector before returning it. The static
 * create method is a plain alternative to the constructor.
 */
package mtc.android.drill.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.UserRepository;

import rx.Scheduler;

public final class ClearLoggedUser_Factory implements Factory<ClearLoggedUser> {
  /**
   * Applied in get after construction, to the newly built use case.
   */
  private final MembersInjector<ClearLoggedUser> clearLoggedUserMembersInjector;
  private final Provider<Scheduler> onSubscribeSchedulerProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public ClearLoggedUser_Factory(
      MembersInjector<ClearLoggedUser> clearLoggedUserMembersInjector,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // is stored and fails later, in get.
    assert clearLoggedUserMembersInjector != null;
    this.clearLoggedUserMembersInjector = clearLoggedUserMembersInjector;
    assert onSubscribeSchedulerProvider != null;
    this.onSubscribeSchedulerProvider = onSubscribeSchedulerProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ClearLoggedUser get() {
    return MembersInjectors.injectMembers(clearLoggedUserMembersInjector,
        new ClearLoggedUser(
            onSubscribeSchedulerProvider.get(),
            postExecutionThreadProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * Takes the same four arguments in the same order as the constructor and returns the result
   * typed as Factory.
   */
  public static Factory<ClearLoggedUser> create(
      MembersInjector<ClearLoggedUser> clearLoggedUserMembersInjector,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ClearLoggedUser_Factory(
        clearLoggedUserMembersInjector,
        onSubscribeSchedulerProvider,
        postExecutionThreadProvider,
        userRepositoryProvider);
  }
}
