/*
 * Dagger factory for RequestUserData. It stores a members injector and providers for the subscribe
 * Scheduler, PostExecutionThread and UserRepository, in the constructor's order. Each get() call
 * makes a new use case from fresh provider values and passes it through member injection. The code
 * is not supplied here, so callers set it on the returned instance before use.
 */
package mtc.android.drill.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.UserRepository;

import rx.Scheduler;

public final class RequestUserData_Factory implements Factory<RequestUserData> {
  /**
   * Applied inside get() once the constructor has returned.
   */
  private final MembersInjector<RequestUserData> requestUserDataMembersInjector;

  private final Provider<Scheduler> onSubscribeSchedulerProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RequestUserData_Factory(
      MembersInjector<RequestUserData> requestUserDataMembersInjector,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Checked only with assertions enabled. Without them, a null argument fails on the first
    // get().
    assert requestUserDataMembersInjector != null;
    this.requestUserDataMembersInjector = requestUserDataMembersInjector;
    assert onSubscribeSchedulerProvider != null;
    this.onSubscribeSchedulerProvider = onSubscribeSchedulerProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RequestUserData get() {
    // A new RequestUserData per call means each one starts with a null code and does not share it
    // with others.
    return MembersInjectors.injectMembers(
        requestUserDataMembersInjector,
        new RequestUserData(
            onSubscribeSchedulerProvider.get(),
            postExecutionThreadProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * Returns a new factory built by the public constructor from these four arguments.
   */
  public static Factory<RequestUserData> create(
      MembersInjector<RequestUserData> requestUserDataMembersInjector,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RequestUserData_Factory(
        requestUserDataMembersInjector,
        onSubscribeSchedulerProvider,
        postExecutionThreadProvider,
        userRepositoryProvider);
  }
}
