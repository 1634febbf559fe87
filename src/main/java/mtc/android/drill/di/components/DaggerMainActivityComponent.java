/*
 * Builds the object graph for the main screen. A Builder collects an ActivityModule, an
 * ApplicationComponent and an optional UseCaseModule, and the constructor runs initialize once to
 * chain providers in dependency order. Activity-level objects come from ActivityModule behind
 * DoubleCheck caches, while app-wide ones are fetched from ApplicationComponent on each get and
 * rejected if null. GetUserInfo is wrapped by UseCaseModule as a UseCase, and HasUsableLocale is
 * built from the locale repository and the two threading objects. Both feed a single MainPresenter
 * together with UserCache, and inject places that presenter and the navigator into a MainActivity.
 */
package mtc.android.drill.di.components;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.di.modules.ActivityModule;
import mtc.android.drill.di.modules.ActivityModule_ActivityFactory;
import mtc.android.drill.di.modules.ActivityModule_CardViewNavigatorFactory;
import mtc.android.drill.di.modules.ActivityModule_DialogNavigatorFactory;
import mtc.android.drill.di.modules.UseCaseModule;
import mtc.android.drill.di.modules.UseCaseModule_ProvideUserInfoUseCaseFactory;
import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.interactor.GetUserInfo;
import mtc.android.drill.domain.interactor.GetUserInfo_Factory;
import mtc.android.drill.domain.interactor.HasUsableLocale;
import mtc.android.drill.domain.interactor.HasUsableLocale_Factory;
import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.domain.repository.LocaleRepository;
import mtc.android.drill.domain.repository.UserRepository;
import mtc.android.drill.navigation.ActivityNavigator;
import mtc.android.drill.navigation.CardViewNavigator;
import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.presenter.MainPresenter;
import mtc.android.drill.presenter.MainPresenter_Factory;
import mtc.android.drill.view.activity.MainActivity;
import mtc.android.drill.view.activity.MainActivity_MembersInjector;
import mtc.android.drill.view.fragment.BaseDialogFragment;
import mtc.android.drill.view.fragment.BaseDialogFragment_MembersInjector;

import rx.Scheduler;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Fills only the navigator and presenter members of a MainActivity, using the two providers
   * given to it at the end of initialize.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<Activity> activityProvider;

  private MembersInjector<BaseDialogFragment> baseDialogFragmentMembersInjector;

  private Provider<FragmentDialogNavigator> dialogNavigatorProvider;

  private Provider<CardViewNavigator> cardViewNavigatorProvider;

  private Provider<ActivityNavigator> navigatorProvider;

  private Provider<Scheduler> subscriberSchedulerProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetUserInfo> getUserInfoProvider;

  /**
   * Holds GetUserInfo after UseCaseModule has exposed it under the general UseCase type, which is
   * the type MainPresenter receives.
   */
  private Provider<UseCase> provideUserInfoUseCaseProvider;

  private Provider<LocaleRepository> localeRepositoryProvider;

  private Provider<HasUsableLocale> hasUsableLocaleProvider;

  private Provider<UserCache> userCacheProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Private, so components are only made through Builder.build, which has already checked the
   * required inputs and supplied a UseCaseModule.
   */
  private DaggerMainActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is assigned before any provider that takes it, for example the scheduler and
   * post-execution providers before getUserInfoProvider and hasUsableLocaleProvider. Reordering
   * would hand a factory a field that is still null.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first FragmentDialogNavigator, so every BaseDialogFragment injected
    // here shares it.
    this.dialogNavigatorProvider =
        DoubleCheck.provider(ActivityModule_DialogNavigatorFactory.create(builder.activityModule));

    this.baseDialogFragmentMembersInjector =
        BaseDialogFragment_MembersInjector.create(dialogNavigatorProvider);

    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    this.cardViewNavigatorProvider =
        DoubleCheck.provider(ActivityModule_CardViewNavigatorFactory.create(builder.activityModule));

    // Captures the ApplicationComponent during initialize and asks it again on every get, with no
    // cache. A null answer throws NullPointerException carrying the given message.
    this.navigatorProvider =
        new Factory<ActivityNavigator>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ActivityNavigator get() {
            return Preconditions.checkNotNull(
                applicationComponent.navigator(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.subscriberSchedulerProvider =
        new Factory<Scheduler>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                applicationComponent.subscriberScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.postExecutionThreadProvider =
        new Factory<PostExecutionThread>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                applicationComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The noOp members injector skips field injection after construction, and GetUserInfo is not
    // cached here; only the UseCase wrapper below is.
    this.getUserInfoProvider =
        GetUserInfo_Factory.create(
            MembersInjectors.<GetUserInfo>noOp(),
            subscriberSchedulerProvider,
            postExecutionThreadProvider,
            userRepositoryProvider);

    // Unlike the login component, this reads builder.useCaseModule, which build guarantees is
    // non-null, and caches the resulting UseCase for the component's lifetime.
    this.provideUserInfoUseCaseProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideUserInfoUseCaseFactory.create(
                builder.useCaseModule, getUserInfoProvider));

    // Like the other app-wide lookups, this passes every call through to
    // ApplicationComponent.localeRepository without caching.
    this.localeRepositoryProvider =
        new Factory<LocaleRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public LocaleRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.localeRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Its argument order differs from GetUserInfo's, with the locale repository first and then the
    // scheduler and post-execution thread. The result is uncached, so the presenter gets whatever
    // the factory makes when the presenter is built.
    this.hasUsableLocaleProvider =
        HasUsableLocale_Factory.create(
            MembersInjectors.<HasUsableLocale>noOp(),
            localeRepositoryProvider,
            subscriberSchedulerProvider,
            postExecutionThreadProvider);

    this.userCacheProvider =
        new Factory<UserCache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserCache get() {
            return Preconditions.checkNotNull(
                applicationComponent.userCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built lazily on the first get and then reused, so every MainActivity injected by one
    // component shares a single MainPresenter.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                MembersInjectors.<MainPresenter>noOp(),
                provideUserInfoUseCaseProvider,
                hasUsableLocaleProvider,
                userCacheProvider));

    // MainActivity receives no InternetConnectivity, so this graph builds no connectivity
    // provider.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(navigatorProvider, mainPresenterProvider);
  }

  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {
    baseDialogFragmentMembersInjector.injectMembers(baseDialogFragment);
  }

  @Override
  public Activity activity() {
    // Returns the same Activity on each call because activityProvider caches it.
    return activityProvider.get();
  }

  @Override
  public FragmentDialogNavigator dialogNavigator() {
    return dialogNavigatorProvider.get();
  }

  @Override
  public CardViewNavigator cardViewNavigator() {
    return cardViewNavigatorProvider.get();
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Sets the activity's members from navigatorProvider and mainPresenterProvider.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Inputs are read only during initialize, so later changes to this Builder do not reach a
   * component already built.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private UseCaseModule useCaseModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in order: a missing ActivityModule throws IllegalStateException before anything
     * else is checked. With ActivityModule and ApplicationComponent set but no UseCaseModule, a
     * fresh UseCaseModule is created and the build succeeds. Every call yields a new component
     * with separate caches.
     */
    public MainActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // Rejects null immediately; a later call overwrites the stored module, and the default in
      // build is then skipped.
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Required: leaving it unset makes build throw IllegalStateException naming
      // ApplicationComponent.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
