/*
 * Builds the object graph for the login screen. A Builder collects an ActivityModule, an
 * ApplicationComponent and an optional LoginModule, and the constructor then runs initialize once,
 * chaining providers so that each later provider reads the earlier ones. Activity-level objects
 * come from ActivityModule behind DoubleCheck caches, while app-wide ones are fetched from
 * ApplicationComponent on every get and rejected if null. RequestUserData is assembled from the
 * scheduler, the post-execution thread and the user repository. LoginModule wraps it as a UseCase,
 * and that UseCase joins UserCache and the Activity in one LoginPresenter, which inject places
 * into a LoginActivity.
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
import mtc.android.drill.di.modules.LoginModule;
import mtc.android.drill.di.modules.LoginModule_ProvideRequestUserDataTokenUseCaseFactory;
import mtc.android.drill.di.modules.UseCaseModule;
import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.interactor.RequestUserData;
import mtc.android.drill.domain.interactor.RequestUserData_Factory;
import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.domain.repository.UserRepository;
import mtc.android.drill.navigation.ActivityNavigator;
import mtc.android.drill.navigation.CardViewNavigator;
import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.net.InternetConnectivity;
import mtc.android.drill.net.InternetConnectivity_Factory;
import mtc.android.drill.presenter.LoginPresenter;
import mtc.android.drill.presenter.LoginPresenter_Factory;
import mtc.android.drill.view.activity.LoginActivity;
import mtc.android.drill.view.activity.LoginActivity_MembersInjector;
import mtc.android.drill.view.fragment.BaseDialogFragment;
import mtc.android.drill.view.fragment.BaseDialogFragment_MembersInjector;

import rx.Scheduler;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Fills the navigator, connectivity and presenter members of a LoginActivity from the three
   * providers handed to it at the end of initialize.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<Activity> activityProvider;

  private MembersInjector<BaseDialogFragment> baseDialogFragmentMembersInjector;

  private Provider<FragmentDialogNavigator> dialogNavigatorProvider;

  private Provider<CardViewNavigator> cardViewNavigatorProvider;

  private Provider<ActivityNavigator> navigatorProvider;

  private Provider<InternetConnectivity> internetConnectivityProvider;

  private Provider<Scheduler> subscriberSchedulerProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<RequestUserData> requestUserDataProvider;

  /**
   * Holds the RequestUserData use case after LoginModule has exposed it under the general UseCase
   * type, which is the type LoginPresenter receives.
   */
  private Provider<UseCase> provideRequestUserDataTokenUseCaseProvider;

  private Provider<UserCache> userCacheProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Private, so the only route in is Builder.build, which has already rejected a missing
   * ActivityModule or ApplicationComponent and filled in a LoginModule. The assert only runs when
   * assertions are enabled.
   */
  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each field is assigned before any provider that takes it, for example
   * activityProvider before internetConnectivityProvider and loginPresenterProvider. Moving a
   * consumer above its source would make it capture a field that is still null.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result, so every BaseDialogFragment injected through this
    // component shares one FragmentDialogNavigator.
    this.dialogNavigatorProvider =
        DoubleCheck.provider(ActivityModule_DialogNavigatorFactory.create(builder.activityModule));

    this.baseDialogFragmentMembersInjector =
        BaseDialogFragment_MembersInjector.create(dialogNavigatorProvider);

    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    this.cardViewNavigatorProvider =
        DoubleCheck.provider(ActivityModule_CardViewNavigatorFactory.create(builder.activityModule));

    // Copies the ApplicationComponent reference when initialize runs and keeps no cache. Each get
    // asks the application component again and throws NullPointerException with the given message
    // if it returns null.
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

    // Not wrapped in DoubleCheck, so nothing is cached here; each get goes back through the
    // factory, which is fed the cached Activity.
    this.internetConnectivityProvider =
        InternetConnectivity_Factory.create(activityProvider);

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

    // The noOp members injector means no field injection runs after construction. The three
    // providers are passed in the order the factory takes them, and RequestUserData itself is not
    // cached at this level.
    this.requestUserDataProvider =
        RequestUserData_Factory.create(
            MembersInjectors.<RequestUserData>noOp(),
            subscriberSchedulerProvider,
            postExecutionThreadProvider,
            userRepositoryProvider);

    // Cached, so the presenter and any later caller see the same UseCase instance for as long as
    // this component lives.
    this.provideRequestUserDataTokenUseCaseProvider =
        DoubleCheck.provider(
            LoginModule_ProvideRequestUserDataTokenUseCaseFactory.create(
                builder.loginModule, requestUserDataProvider));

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

    // Nothing is built until the first get. After that the same presenter is returned, so two
    // LoginActivity objects injected by one component would share it.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                MembersInjectors.<LoginPresenter>noOp(),
                provideRequestUserDataTokenUseCaseProvider,
                userCacheProvider,
                activityProvider));

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            navigatorProvider, internetConnectivityProvider, loginPresenterProvider);
  }

  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {
    baseDialogFragmentMembersInjector.injectMembers(baseDialogFragment);
  }

  @Override
  public Activity activity() {
    // Returns the same Activity on each call because activityProvider is a DoubleCheck cache.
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
  public void inject(LoginActivity loginActivity) {
    // Sets the activity's members from navigatorProvider, internetConnectivityProvider and
    // loginPresenterProvider.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * The anonymous factories copy applicationComponent while initialize runs, so changing this
   * Builder after build does not affect a component already built.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in this order: with no ActivityModule it throws IllegalStateException naming that
     * class before looking at the rest. With only ActivityModule and ApplicationComponent set, a
     * fresh LoginModule is created and the build succeeds. Each call returns a new component with
     * its own caches.
     */
    public LoginComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null at once with NullPointerException, and a second call replaces the earlier
      // module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // Still throws on null, even though the argument is then dropped, because the Builder has no
      // field to keep it in.
      Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Required: build throws IllegalStateException if this was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
