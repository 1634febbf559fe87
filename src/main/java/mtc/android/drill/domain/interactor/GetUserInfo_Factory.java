/*
 * Dagger factory for GetUserInfo. Its providers are held in the constructor's own order: subscribe
 * scheduler, post-execution thread, then user repository. get() creates a new GetUserInfo from one
 * value of each provider, applies the members injector to it, and returns it. create() is the
 * static form of the constructor.
 */
package mtc.android.drill.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.UserRepository;

import rx.Scheduler;

public final class GetUserInfo_Factory implements Factory<GetUserInfo> {
  /**
   * Applied after construction, so injected members are set only once the constructor dependencies
   * are in place.
   */
  private final MembersInjector<GetUserInfo> getUserInfoMembersInjector;

  private final Provider<Scheduler> onSubscribeSchedulerProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserInfo_Factory(
      MembersInjector<GetUserInfo> getUserInfoMembersInjector,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Checked only under enabled assertions. Otherwise a null provider is stored and fails on
    // first use in get().
    assert getUserInfoMembersInjector != null;
    this.getUserInfoMembersInjector = getUserInfoMembersInjector;
    assert onSubscribeSchedulerProvider != null;
    this.onSubscribeSchedulerProvider = onSubscribeSchedulerProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserInfo get() {
    // The argument order here must stay matched to the GetUserInfo constructor. Swapping the
    // scheduler and repository providers would not compile, because their types differ.
    return MembersInjectors.injectMembers(
        getUserInfoMembersInjector,
        new GetUserInfo(
            onSubscribeSchedulerProvider.get(),
            postExecutionThreadProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * Forwards the four arguments unchanged to the constructor.
   */
  public static Factory<GetUserInfo> create(
      MembersInjector<GetUserInfo> getUserInfoMembersInjector,
      Provider<Scheduler> onSubscribeSchedulerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserInfo_Factory(
        getUserInfoMembersInjector,
        onSubscribeSchedulerProvider,
        postExecutionThreadProvider,
        userRepositoryProvider);
  }
}
