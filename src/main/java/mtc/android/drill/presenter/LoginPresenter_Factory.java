/*
 * Builds LoginPresenter instances. Each get call takes the request-user-data use case, the user
 * cache and the activity from their providers in constructor order, constructs a new presenter and
 * passes it through the members injector before returning it. Nothing is cached, so every call
 * yields a separate presenter; create only wraps the constructor.
 */
package mtc.android.drill.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.domain.interactor.UseCase;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<UseCase> requestUserDataProvider;
  private final Provider<UserCache> userCacheProvider;
  private final Provider<Activity> activityProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<UseCase> requestUserDataProvider,
      Provider<UserCache> userCacheProvider,
      Provider<Activity> activityProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException in get.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert requestUserDataProvider != null;
    this.requestUserDataProvider = requestUserDataProvider;
    assert userCacheProvider != null;
    this.userCacheProvider = userCacheProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginPresenter get() {
    // The activity provider decides which Activity the presenter reads its shared preferences
    // from.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            requestUserDataProvider.get(), userCacheProvider.get(), activityProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<UseCase> requestUserDataProvider,
      Provider<UserCache> userCacheProvider,
      Provider<Activity> activityProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, requestUserDataProvider, userCacheProvider, activityProvider);
  }
}
