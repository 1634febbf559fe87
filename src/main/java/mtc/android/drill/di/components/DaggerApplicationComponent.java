/*
 * Builds the application's object graph, giving each caller a single shared instance of the
 * context, navigator, thread handles, preference caches, network services, database helper and
 * repositories. The builder takes an ApplicationModule, which is required, and a ServiceModule,
 * which it creates if none is given, and hands both to the private constructor. initialize() wires
 * each binding as a provider that receives the providers it depends on, so nothing is built until
 * a getter or inject() first asks for it. Repositories sit at the end of chains of caches,
 * services, mappers and data sources, and several inputs are shared across them: the OkHttpClient,
 * SharedPreferences, MySQLiteHelper, the user cache and the files directory.
 */
package mtc.android.drill.di.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.UIThread;
import mtc.android.drill.UIThread_Factory;
import mtc.android.drill.data.cache.DisplayCache;
import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.RomanizationCache;
import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.data.cache.ViewCache;
import mtc.android.drill.data.cache.datasource.PrefDisplayCache;
import mtc.android.drill.data.cache.datasource.PrefDisplayCache_Factory;
import mtc.android.drill.data.cache.datasource.PrefOptionsCache;
import mtc.android.drill.data.cache.datasource.PrefOptionsCache_Factory;
import mtc.android.drill.data.cache.datasource.PrefRomanizationCache;
import mtc.android.drill.data.cache.datasource.PrefRomanizationCache_Factory;
import mtc.android.drill.data.cache.datasource.PrefSettingsCache;
import mtc.android.drill.data.cache.datasource.PrefSettingsCache_Factory;
import mtc.android.drill.data.cache.datasource.PrefViewCache;
import mtc.android.drill.data.cache.datasource.PrefViewCache_Factory;
import mtc.android.drill.data.cache.datasource.PreferenceUserCache;
import mtc.android.drill.data.cache.datasource.PreferenceUserCache_Factory;
import mtc.android.drill.data.cache.serializer.LanguageUserSerializer;
import mtc.android.drill.data.cache.serializer.LanguageUserSerializer_Factory;
import mtc.android.drill.data.cache.serializer.LocaleSerializer;
import mtc.android.drill.data.cache.serializer.LocaleSerializer_Factory;
import mtc.android.drill.data.database.LocaleDataSource;
import mtc.android.drill.data.database.LocaleDataSource_Factory;
import mtc.android.drill.data.database.MySQLiteHelper;
import mtc.android.drill.data.database.MySQLiteHelper_Factory;
import mtc.android.drill.data.database.TranslationDataSource;
import mtc.android.drill.data.database.TranslationDataSource_Factory;
import mtc.android.drill.data.entity.mapper.LanguageEntityMapper;
import mtc.android.drill.data.entity.mapper.LanguageEntityMapper_Factory;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper_Factory;
import mtc.android.drill.data.entity.mapper.TranslationEntityMapper;
import mtc.android.drill.data.entity.mapper.TranslationEntityMapper_Factory;
import mtc.android.drill.data.repository.datasource.AudioResourcesDataRepository;
import mtc.android.drill.data.repository.datasource.AudioResourcesDataRepository_Factory;
import mtc.android.drill.data.repository.datasource.FeedbackDataRepository;
import mtc.android.drill.data.repository.datasource.FeedbackDataRepository_Factory;
import mtc.android.drill.data.repository.datasource.LocaleDataRepository;
import mtc.android.drill.data.repository.datasource.LocaleDataRepository_Factory;
import mtc.android.drill.data.repository.datasource.SettingsDataRepository;
import mtc.android.drill.data.repository.datasource.SettingsDataRepository_Factory;
import mtc.android.drill.data.repository.datasource.TranslationsDataRepository;
import mtc.android.drill.data.repository.datasource.TranslationsDataRepository_Factory;
import mtc.android.drill.data.repository.datasource.UserDataRepository;
import mtc.android.drill.data.repository.datasource.UserDataRepository_Factory;
import mtc.android.drill.data.service.AudioService;
import mtc.android.drill.data.service.FeedbackService;
import mtc.android.drill.data.service.LocaleService;
import mtc.android.drill.data.service.LoginService;
import mtc.android.drill.data.service.TranslationService;
import mtc.android.drill.data.service.UserService;
import mtc.android.drill.di.modules.ApplicationModule;
import mtc.android.drill.di.modules.ApplicationModule_NavigatorFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideDisplayCacheFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideFeedbackRepositoryFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideFilesDirFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideLayoutInflaterFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideLocaleAudioRepositoryFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideLocaleRepositoryFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideOnSubscribeSchedulerFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideOptionsCacheFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideRomanizationCacheFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideSettingsCacheFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideSettingsRepositoryFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideSharedPreferencesFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideTranslationRepositoryFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvideViewCacheFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvidesUserCacheFactory;
import mtc.android.drill.di.modules.ApplicationModule_ProvidesUserRepositoryFactory;
import mtc.android.drill.di.modules.ServiceModule;
import mtc.android.drill.di.modules.ServiceModule_LoginServiceFactory;
import mtc.android.drill.di.modules.ServiceModule_ProvideAssignedLangServiceFactory;
import mtc.android.drill.di.modules.ServiceModule_ProvideOkHttpClientFactory;
import mtc.android.drill.di.modules.ServiceModule_ProvideUserInfoServiceFactory;
import mtc.android.drill.di.modules.ServiceModule_ProvidesAudioServiceFactory;
import mtc.android.drill.di.modules.ServiceModule_ProvidesFeedbackServiceFactory;
import mtc.android.drill.di.modules.ServiceModule_ProvidesLocaleServiceFactory;
import mtc.android.drill.di.modules.ServiceModule_ProvidesTranslationServiceFactory;
import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.AudioResourcesRepository;
import mtc.android.drill.domain.repository.FeedbackRepository;
import mtc.android.drill.domain.repository.LocaleRepository;
import mtc.android.drill.domain.repository.SettingsRepository;
import mtc.android.drill.domain.repository.TranslationRepository;
import mtc.android.drill.domain.repository.UserRepository;
import mtc.android.drill.mapper.LocaleModelMapper;
import mtc.android.drill.mapper.LocaleModelMapper_Factory;
import mtc.android.drill.navigation.ActivityNavigator;
import mtc.android.drill.view.activity.BaseActivity;
import mtc.android.drill.view.activity.BaseActivity_MembersInjector;

import okhttp3.OkHttpClient;

import rx.Scheduler;

/**
 * Memoized instances live in this object's fields, so two components from separate build() calls
 * hold separate singletons, for example two OkHttpClients and two database helpers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider field is set once, in initialize(), and is not reassigned afterwards; the
   * getters and inject() only call get() on them.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<ActivityNavigator> navigatorProvider;

  /**
   * Fills an activity's injectable members from navigatorProvider, so inject() hands each
   * BaseActivity the same navigator that navigator() returns.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<LayoutInflater> provideLayoutInflaterProvider;

  private Provider<Scheduler> provideOnSubscribeSchedulerProvider;

  private Provider<UIThread> uIThreadProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<PrefSettingsCache> prefSettingsCacheProvider;

  private Provider<SettingsCache> provideSettingsCacheProvider;

  private Provider<PrefOptionsCache> prefOptionsCacheProvider;

  private Provider<OptionsCache> provideOptionsCacheProvider;

  private Provider<PrefViewCache> prefViewCacheProvider;

  private Provider<ViewCache> provideViewCacheProvider;

  private Provider<PrefDisplayCache> prefDisplayCacheProvider;

  private Provider<DisplayCache> provideDisplayCacheProvider;

  private Provider<PreferenceUserCache> preferenceUserCacheProvider;

  private Provider<UserCache> providesUserCacheProvider;

  private Provider<PrefRomanizationCache> prefRomanizationCacheProvider;

  private Provider<RomanizationCache> provideRomanizationCacheProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<TranslationService> providesTranslationServiceProvider;

  private Provider<TranslationEntityMapper> translationEntityMapperProvider;

  private Provider<MySQLiteHelper> mySQLiteHelperProvider;

  private Provider<TranslationDataSource> translationDataSourceProvider;

  private Provider<TranslationsDataRepository> translationsDataRepositoryProvider;

  private Provider<TranslationRepository> provideTranslationRepositoryProvider;

  /**
   * The files-directory string is passed to both localeDataRepositoryProvider and
   * localeModelMapperProvider, so both receive the one memoized value.
   */
  private Provider<String> provideFilesDirProvider;

  private Provider<LocaleEntityMapper> localeEntityMapperProvider;

  private Provider<LocaleService> providesLocaleServiceProvider;

  private Provider<LocaleSerializer> localeSerializerProvider;

  private Provider<LocaleDataSource> localeDataSourceProvider;

  private Provider<LocaleDataRepository> localeDataRepositoryProvider;

  private Provider<LocaleRepository> provideLocaleRepositoryProvider;

  private Provider<LocaleModelMapper> localeModelMapperProvider;

  private Provider<AudioService> providesAudioServiceProvider;

  private Provider<AudioResourcesDataRepository> audioResourcesDataRepositoryProvider;

  private Provider<AudioResourcesRepository> provideLocaleAudioRepositoryProvider;

  private Provider<LoginService> loginServiceProvider;

  /**
   * Both this field and provideAssignedLangServiceProvider hold UserService, but they come from
   * different ServiceModule factories and are memoized separately, so they may be different
   * objects; UserDataRepository receives them as two separate arguments.
   */
  private Provider<UserService> provideUserInfoServiceProvider;

  private Provider<UserService> provideAssignedLangServiceProvider;

  private Provider<LanguageUserSerializer> languageUserSerializerProvider;

  private Provider<LanguageEntityMapper> languageEntityMapperProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<UserRepository> providesUserRepositoryProvider;

  private Provider<FeedbackService> providesFeedbackServiceProvider;

  private Provider<FeedbackDataRepository> feedbackDataRepositoryProvider;

  private Provider<FeedbackRepository> provideFeedbackRepositoryProvider;

  private Provider<SettingsDataRepository> settingsDataRepositoryProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  /**
   * Reached only through Builder.build(), which has already checked that applicationModule is set
   * and filled in serviceModule when it was missing.
   */
  private DaggerApplicationComponent(Builder builder) {
    // Runs only when JVM assertions are enabled; otherwise a null builder would fail on its first
    // field access inside initialize().
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts the only route to an instance, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires every binding without building anything: DoubleCheck.provider wraps a factory and defers
   * creation to the first get(), then returns that one instance, using locking so concurrent first
   * calls get the same object. A provider field is passed by value to the factories created after
   * it, so it must be assigned above any line that passes it; moving a line above its inputs would
   * hand a factory null.
   */
  private void initialize(final Builder builder) {

    // Assigned first because the members injector on the next step takes this provider.
    this.navigatorProvider =
        DoubleCheck.provider(ApplicationModule_NavigatorFactory.create(builder.applicationModule));

    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(navigatorProvider);

    // Needed later by the MySQLiteHelper factory; the helper receives this provider, not a
    // Context, so the context is only fetched when the helper is first built.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    this.provideLayoutInflaterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLayoutInflaterFactory.create(builder.applicationModule));

    this.provideOnSubscribeSchedulerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOnSubscribeSchedulerFactory.create(builder.applicationModule));

    // UIThread needs no module; memoizing it keeps the post-execution thread and any other user of
    // this provider on one instance.
    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());

    // The module receives the UIThread provider and maps it to the PostExecutionThread type that
    // postExecutionThread() returns.
    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePostExecutionThreadFactory.create(
                builder.applicationModule, uIThreadProvider));

    // One SharedPreferences instance backs all six preference caches wired below.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferencesFactory.create(builder.applicationModule));

    // Each cache uses two memoized layers: the concrete Pref class built from SharedPreferences,
    // then an ApplicationModule method that returns it as the interface type. The interface
    // provider calls the concrete provider, so the pair yields one cache object per component.
    this.prefSettingsCacheProvider =
        DoubleCheck.provider(PrefSettingsCache_Factory.create(provideSharedPreferencesProvider));

    this.provideSettingsCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSettingsCacheFactory.create(
                builder.applicationModule, prefSettingsCacheProvider));

    this.prefOptionsCacheProvider =
        DoubleCheck.provider(PrefOptionsCache_Factory.create(provideSharedPreferencesProvider));

    this.provideOptionsCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOptionsCacheFactory.create(
                builder.applicationModule, prefOptionsCacheProvider));

    this.prefViewCacheProvider =
        DoubleCheck.provider(PrefViewCache_Factory.create(provideSharedPreferencesProvider));

    this.provideViewCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideViewCacheFactory.create(
                builder.applicationModule, prefViewCacheProvider));

    this.prefDisplayCacheProvider =
        DoubleCheck.provider(PrefDisplayCache_Factory.create(provideSharedPreferencesProvider));

    this.provideDisplayCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDisplayCacheFactory.create(
                builder.applicationModule, prefDisplayCacheProvider));

    // The user cache built here is shared by the locale data repository and the user data
    // repository, so both read and write the same stored state.
    this.preferenceUserCacheProvider =
        DoubleCheck.provider(PreferenceUserCache_Factory.create(provideSharedPreferencesProvider));

    this.providesUserCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesUserCacheFactory.create(
                builder.applicationModule, preferenceUserCacheProvider));

    this.prefRomanizationCacheProvider =
        DoubleCheck.provider(
            PrefRomanizationCache_Factory.create(provideSharedPreferencesProvider));

    this.provideRomanizationCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRomanizationCacheFactory.create(
                builder.applicationModule, prefRomanizationCacheProvider));

    // This single client is passed to all seven service factories (translation, locale, audio,
    // login, user info, assigned language, feedback), so they share its configuration and
    // connection pool.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(ServiceModule_ProvideOkHttpClientFactory.create(builder.serviceModule));

    this.providesTranslationServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidesTranslationServiceFactory.create(
                builder.serviceModule, provideOkHttpClientProvider));

    this.translationEntityMapperProvider =
        DoubleCheck.provider(TranslationEntityMapper_Factory.create());

    // MembersInjectors.noOp() injects no fields after construction, so the helper gets only what
    // its constructor receives, the application context.
    this.mySQLiteHelperProvider =
        DoubleCheck.provider(
            MySQLiteHelper_Factory.create(
                MembersInjectors.<MySQLiteHelper>noOp(), provideApplicationContextProvider));

    // The same memoized helper is also given to localeDataSourceProvider, so translation and
    // locale data sources share one database helper.
    this.translationDataSourceProvider =
        DoubleCheck.provider(TranslationDataSource_Factory.create(mySQLiteHelperProvider));

    // The repository takes three providers, remote service, entity mapper and local data source,
    // each built when the repository itself is first built.
    this.translationsDataRepositoryProvider =
        DoubleCheck.provider(
            TranslationsDataRepository_Factory.create(
                providesTranslationServiceProvider,
                translationEntityMapperProvider,
                translationDataSourceProvider));

    this.provideTranslationRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTranslationRepositoryFactory.create(
                builder.applicationModule, translationsDataRepositoryProvider));

    this.provideFilesDirProvider =
        DoubleCheck.provider(ApplicationModule_ProvideFilesDirFactory.create(builder.applicationModule));

    this.localeEntityMapperProvider = DoubleCheck.provider(LocaleEntityMapper_Factory.create());

    this.providesLocaleServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidesLocaleServiceFactory.create(
                builder.serviceModule, provideOkHttpClientProvider));

    this.localeSerializerProvider = DoubleCheck.provider(LocaleSerializer_Factory.create());

    this.localeDataSourceProvider =
        DoubleCheck.provider(
            LocaleDataSource_Factory.create(
                mySQLiteHelperProvider, localeSerializerProvider, localeEntityMapperProvider));

    // Takes five inputs, the files directory, the entity mapper, the remote locale service, the
    // local data source and the user cache, so a first localeRepository() call may build all of
    // them, including SharedPreferences, the database helper and the OkHttpClient.
    this.localeDataRepositoryProvider =
        DoubleCheck.provider(
            LocaleDataRepository_Factory.create(
                provideFilesDirProvider,
                localeEntityMapperProvider,
                providesLocaleServiceProvider,
                localeDataSourceProvider,
                providesUserCacheProvider));

    this.provideLocaleRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLocaleRepositoryFactory.create(
                builder.applicationModule, localeDataRepositoryProvider));

    // This is the only binding not wrapped in DoubleCheck. Each call to localeModelMapper() may
    // therefore build a new LocaleModelMapper, while its files-directory input stays shared.
    this.localeModelMapperProvider = LocaleModelMapper_Factory.create(provideFilesDirProvider);

    this.providesAudioServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidesAudioServiceFactory.create(
                builder.serviceModule, provideOkHttpClientProvider));

    // The audio repository depends on the interface-typed locale repository provider, which is why
    // this line must stay below provideLocaleRepositoryProvider; both resolve to the same locale
    // repository instance.
    this.audioResourcesDataRepositoryProvider =
        DoubleCheck.provider(
            AudioResourcesDataRepository_Factory.create(
                providesAudioServiceProvider, provideLocaleRepositoryProvider));

    this.provideLocaleAudioRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLocaleAudioRepositoryFactory.create(
                builder.applicationModule, audioResourcesDataRepositoryProvider));

    this.loginServiceProvider =
        DoubleCheck.provider(
            ServiceModule_LoginServiceFactory.create(builder.serviceModule, provideOkHttpClientProvider));

    this.provideUserInfoServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideUserInfoServiceFactory.create(
                builder.serviceModule, provideOkHttpClientProvider));

    this.provideAssignedLangServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAssignedLangServiceFactory.create(
                builder.serviceModule, provideOkHttpClientProvider));

    this.languageUserSerializerProvider =
        DoubleCheck.provider(LanguageUserSerializer_Factory.create());

    this.languageEntityMapperProvider = DoubleCheck.provider(LanguageEntityMapper_Factory.create());

    // The user repository combines three services, one serializer, one mapper and the shared user
    // cache; any of these not yet built is created on the first userRepository() call.
    this.userDataRepositoryProvider =
        DoubleCheck.provider(
            UserDataRepository_Factory.create(
                loginServiceProvider,
                provideUserInfoServiceProvider,
                provideAssignedLangServiceProvider,
                languageUserSerializerProvider,
                languageEntityMapperProvider,
                providesUserCacheProvider));

    this.providesUserRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesUserRepositoryFactory.create(
                builder.applicationModule, userDataRepositoryProvider));

    this.providesFeedbackServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidesFeedbackServiceFactory.create(
                builder.serviceModule, provideOkHttpClientProvider));

    // The feedback chain has only the feedback service as its input, and through it the shared
    // OkHttpClient.
    this.feedbackDataRepositoryProvider =
        DoubleCheck.provider(FeedbackDataRepository_Factory.create(providesFeedbackServiceProvider));

    this.provideFeedbackRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFeedbackRepositoryFactory.create(
                builder.applicationModule, feedbackDataRepositoryProvider));

    // The settings data repository is wired with the options cache provider, so
    // settingsRepository() and optionsCache() share that one OptionsCache instance.
    this.settingsDataRepositoryProvider =
        DoubleCheck.provider(SettingsDataRepository_Factory.create(provideOptionsCacheProvider));

    this.provideSettingsRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSettingsRepositoryFactory.create(
                builder.applicationModule, settingsDataRepositoryProvider));
  }

  @Override
  public void inject(BaseActivity activity) {
    // Sets the activity's members from the memoized navigator; calling it again on the same
    // activity assigns the same navigator again.
    baseActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each getter below returns the memoized instance, so repeated calls give the same object,
   * except for localeModelMapper().
   */
  @Override
  public Context context() {
    // A first call here builds the application context through the module; later calls, and the
    // database helper, reuse that instance.
    return provideApplicationContextProvider.get();
  }

  @Override
  public ActivityNavigator navigator() {
    return navigatorProvider.get();
  }

  @Override
  public LayoutInflater inflater() {
    return provideLayoutInflaterProvider.get();
  }

  @Override
  public Scheduler subscriberScheduler() {
    return provideOnSubscribeSchedulerProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    // Returns the module's PostExecutionThread, built from the memoized UIThread.
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public SettingsCache settingsCache() {
    // Each cache getter returns the interface-typed instance; the first call also builds
    // SharedPreferences if no other cache has yet.
    return provideSettingsCacheProvider.get();
  }

  @Override
  public OptionsCache optionsCache() {
    return provideOptionsCacheProvider.get();
  }

  @Override
  public ViewCache viewCache() {
    return provideViewCacheProvider.get();
  }

  @Override
  public DisplayCache displayCache() {
    return provideDisplayCacheProvider.get();
  }

  @Override
  public UserCache userCache() {
    return providesUserCacheProvider.get();
  }

  @Override
  public RomanizationCache romanizationCache() {
    return provideRomanizationCacheProvider.get();
  }

  @Override
  public TranslationRepository translationRepository() {
    // The first call builds the whole translation chain: OkHttpClient, translation service, entity
    // mapper, context, database helper and data source, then the repository.
    return provideTranslationRepositoryProvider.get();
  }

  @Override
  public LocaleRepository localeRepository() {
    return provideLocaleRepositoryProvider.get();
  }

  @Override
  public LocaleModelMapper localeModelMapper() {
    return localeModelMapperProvider.get();
  }

  @Override
  public AudioResourcesRepository audioResourcesRepository() {
    // Building the audio repository the first time also builds the locale repository chain if
    // localeRepository() has not been called.
    return provideLocaleAudioRepositoryProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    // Returns the one user repository; its user cache is the same object userCache() returns.
    return providesUserRepositoryProvider.get();
  }

  @Override
  public FeedbackRepository feedbackRepository() {
    return provideFeedbackRepositoryProvider.get();
  }

  @Override
  public SettingsRepository settingsRepository() {
    return provideSettingsRepositoryProvider.get();
  }

  /**
   * Holds the two modules until build(); setting a module twice keeps the last value.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ServiceModule serviceModule;

    private Builder() {}

    /**
     * Can be called more than once, and each call returns a new component with its own singletons
     * built from the same module objects.
     */
    public ApplicationComponent build() {
      // The application module has no default, so build() fails with IllegalStateException instead
      // of creating a component that would break on first use.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // A missing ServiceModule is replaced with a new default one, so callers only set it to
      // supply their own instance.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module is rejected
     * here and never reaches build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional setter; a null argument throws NullPointerException here rather than falling back
     * to the default module.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }
}
