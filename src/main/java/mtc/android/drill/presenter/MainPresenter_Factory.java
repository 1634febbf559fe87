/*
 * Supplies MainPresenter instances. Each get call reads the user-info use case, the
 * HasUsableLocale interactor and the user cache from their providers in the constructor's
 * parameter order. It builds a new presenter and runs the members injector on it before returning
 * it. No instance is kept, and create merely calls the constructor.
 */
package mtc.android.drill.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.domain.interactor.HasUsableLocale;
import mtc.android.drill.domain.interactor.UseCase;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private final Provider<UseCase> getUserInfoUseCaseProvider;
  private final Provider<HasUsableLocale> hasUsableLocaleProvider;
  private final Provider<UserCache> userCacheProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<UseCase> getUserInfoUseCaseProvider,
      Provider<HasUsableLocale> hasUsableLocaleProvider,
      Provider<UserCache> userCacheProvider) {
    // These null checks run only with assertions enabled; otherwise a missing provider fails at
    // the first call to get.
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert getUserInfoUseCaseProvider != null;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    assert hasUsableLocaleProvider != null;
    this.hasUsableLocaleProvider = hasUsableLocaleProvider;
    assert userCacheProvider != null;
    this.userCacheProvider = userCacheProvider;
  }

  @Override
  public MainPresenter get() {
    // The first provider must supply the use case the presenter treats as its user-info lookup;
    // any other UseCase would still compile.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(
            getUserInfoUseCaseProvider.get(), hasUsableLocaleProvider.get(), userCacheProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<UseCase> getUserInfoUseCaseProvider,
      Provider<HasUsableLocale> hasUsableLocaleProvider,
      Provider<UserCache> userCacheProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector,
        getUserInfoUseCaseProvider,
        hasUsableLocaleProvider,
        userCacheProvider);
  }
}
