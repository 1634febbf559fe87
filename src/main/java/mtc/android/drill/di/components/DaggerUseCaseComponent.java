/*
 * Builds an activity-level object graph for the Android app with Dagger. The Builder collects an
 * ActivityModule, an optional UseCaseModule and an ApplicationComponent, and the private
 * constructor turns them into Provider and MembersInjector fields. App-wide objects such as
 * repositories, caches, schedulers, the Context and the LayoutInflater are fetched from the
 * ApplicationComponent through small adapter factories. Activity-bound navigators and the Activity
 * come from ActivityModule, while interactors, mappers, presenters and adapters are built by their
 * factories from those providers. Providers wrapped in DoubleCheck hand out one instance per
 * component, so everything this component injects shares those objects. All wiring happens once at
 * construction; the inject and accessor methods only read the prepared fields.
 */
package mtc.android.drill.di.components;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mtc.android.drill.data.cache.DisplayCache;
import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.RomanizationCache;
import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.data.cache.ViewCache;
import mtc.android.drill.di.modules.ActivityModule;
import mtc.android.drill.di.modules.ActivityModule_ActivityFactory;
import mtc.android.drill.di.modules.ActivityModule_CardViewNavigatorFactory;
import mtc.android.drill.di.modules.ActivityModule_DialogNavigatorFactory;
import mtc.android.drill.di.modules.UseCaseModule;
import mtc.android.drill.di.modules.UseCaseModule_ProvideClearLoggedUserUseCaseFactory;
import mtc.android.drill.di.modules.UseCaseModule_ProvideDeleteLocaleUseCaseFactory;
import mtc.android.drill.di.modules.UseCaseModule_ProvideDownloadLocaleUseCaseFactory;
import mtc.android.drill.di.modules.UseCaseModule_ProvideGetAudioAutoPlayOptionUseCaseFactory;
import mtc.android.drill.di.modules.UseCaseModule_ProvideGetLocalesUseCaseFactory;
import mtc.android.drill.di.modules.UseCaseModule_ProvideGetSelectedLocaleUseCaseFactory;
import mtc.android.drill.di.modules.UseCaseModule_ProvideGetTranslationsUseCaseFactory;
import mtc.android.drill.di.modules.UseCaseModule_ProvideSendFeedbackUseCaseFactory;
import mtc.android.drill.di.modules.UseCaseModule_ProvideUserInfoUseCaseFactory;
import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.interactor.ClearLoggedUser;
import mtc.android.drill.domain.interactor.ClearLoggedUser_Factory;
import mtc.android.drill.domain.interactor.DeleteLocale;
import mtc.android.drill.domain.interactor.DeleteLocale_Factory;
import mtc.android.drill.domain.interactor.DownloadLocale;
import mtc.android.drill.domain.interactor.DownloadLocale_Factory;
import mtc.android.drill.domain.interactor.GetAudioAutoPlayOption;
import mtc.android.drill.domain.interactor.GetAudioAutoPlayOption_Factory;
import mtc.android.drill.domain.interactor.GetIncompleteAudioLocales;
import mtc.android.drill.domain.interactor.GetIncompleteAudioLocales_Factory;
import mtc.android.drill.domain.interactor.GetLocales;
import mtc.android.drill.domain.interactor.GetLocales_Factory;
import mtc.android.drill.domain.interactor.GetSelectedLocale;
import mtc.android.drill.domain.interactor.GetSelectedLocale_Factory;
import mtc.android.drill.domain.interactor.GetTranslations;
import mtc.android.drill.domain.interactor.GetTranslations_Factory;
import mtc.android.drill.domain.interactor.GetUserInfo;
import mtc.android.drill.domain.interactor.GetUserInfo_Factory;
import mtc.android.drill.domain.interactor.HasUsableLocale;
import mtc.android.drill.domain.interactor.HasUsableLocale_Factory;
import mtc.android.drill.domain.interactor.QueueAudioDownloads;
import mtc.android.drill.domain.interactor.QueueAudioDownloads_Factory;
import mtc.android.drill.domain.interactor.SendFeedback;
import mtc.android.drill.domain.interactor.SendFeedback_Factory;
import mtc.android.drill.domain.interactor.UpdateLocaleAudioDownloadComplete;
import mtc.android.drill.domain.interactor.UpdateLocaleAudioDownloadComplete_Factory;
import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.domain.repository.AudioResourcesRepository;
import mtc.android.drill.domain.repository.FeedbackRepository;
import mtc.android.drill.domain.repository.LocaleRepository;
import mtc.android.drill.domain.repository.SettingsRepository;
import mtc.android.drill.domain.repository.TranslationRepository;
import mtc.android.drill.domain.repository.UserRepository;
import mtc.android.drill.mapper.LocaleModelMapper;
import mtc.android.drill.mapper.TranslationModelMapper;
import mtc.android.drill.mapper.TranslationModelMapper_Factory;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.media.AudioPlayer_Factory;
import mtc.android.drill.navigation.ActivityNavigator;
import mtc.android.drill.navigation.CardViewNavigator;
import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.net.AudioDownloader;
import mtc.android.drill.net.AudioDownloader_Factory;
import mtc.android.drill.net.InternetConnectivity;
import mtc.android.drill.net.InternetConnectivity_Factory;
import mtc.android.drill.net.LocaleDownloader;
import mtc.android.drill.net.LocaleDownloader_Factory;
import mtc.android.drill.presenter.AudioSettingsPresenter;
import mtc.android.drill.presenter.AudioSettingsPresenter_Factory;
import mtc.android.drill.presenter.AvailableLanguagePresenter;
import mtc.android.drill.presenter.AvailableLanguagePresenter_Factory;
import mtc.android.drill.presenter.CardContentPresenter;
import mtc.android.drill.presenter.CardContentPresenter_Factory;
import mtc.android.drill.presenter.CornerstonePresenter;
import mtc.android.drill.presenter.CornerstonePresenter_Factory;
import mtc.android.drill.presenter.DeckPresenter;
import mtc.android.drill.presenter.DeckPresenter_Factory;
import mtc.android.drill.presenter.DownloadLanguagePresenter;
import mtc.android.drill.presenter.DownloadLanguagePresenter_Factory;
import mtc.android.drill.presenter.FirstLanguageSelectionPresenter;
import mtc.android.drill.presenter.FirstLanguageSelectionPresenter_Factory;
import mtc.android.drill.presenter.LocaleSelectionPresenter;
import mtc.android.drill.presenter.LocaleSelectionPresenter_Factory;
import mtc.android.drill.presenter.MainSettingsPresenter;
import mtc.android.drill.presenter.MainSettingsPresenter_Factory;
import mtc.android.drill.presenter.ManageLanguagePairPresenter;
import mtc.android.drill.presenter.ManageLanguagePairPresenter_Factory;
import mtc.android.drill.presenter.NavCategoryListPresenter;
import mtc.android.drill.presenter.NavCategoryListPresenter_Factory;
import mtc.android.drill.presenter.NavCategoryPresenter;
import mtc.android.drill.presenter.NavCategoryPresenter_Factory;
import mtc.android.drill.presenter.NavSubTaskPresenter;
import mtc.android.drill.presenter.NavSubTaskPresenter_Factory;
import mtc.android.drill.presenter.OptionsPresenter;
import mtc.android.drill.presenter.OptionsPresenter_Factory;
import mtc.android.drill.presenter.PhrasesTabPresenter;
import mtc.android.drill.presenter.PhrasesTabPresenter_Factory;
import mtc.android.drill.presenter.SearchPresenter;
import mtc.android.drill.presenter.SearchPresenter_Factory;
import mtc.android.drill.presenter.StudyModePresenter;
import mtc.android.drill.presenter.StudyModePresenter_Factory;
import mtc.android.drill.presenter.StudyPresenter;
import mtc.android.drill.presenter.StudyPresenter_Factory;
import mtc.android.drill.presenter.WordsTabPresenter;
import mtc.android.drill.presenter.WordsTabPresenter_Factory;
import mtc.android.drill.settings.feedback.FeedbackDialogFragment;
import mtc.android.drill.settings.feedback.FeedbackDialogFragment_MembersInjector;
import mtc.android.drill.settings.feedback.FeedbackOptionFragment;
import mtc.android.drill.settings.feedback.FeedbackOptionFragment_MembersInjector;
import mtc.android.drill.settings.feedback.FeedbackPresenter;
import mtc.android.drill.settings.feedback.FeedbackPresenter_Factory;
import mtc.android.drill.view.activity.CardContentActivity;
import mtc.android.drill.view.activity.CardContentActivity_MembersInjector;
import mtc.android.drill.view.activity.FirstLanguageSelectionActivity;
import mtc.android.drill.view.activity.FirstLanguageSelectionActivity_MembersInjector;
import mtc.android.drill.view.adapter.AvailableLanguageAdapter;
import mtc.android.drill.view.adapter.AvailableLanguageAdapter_Factory;
import mtc.android.drill.view.adapter.CardPagerAdapter;
import mtc.android.drill.view.adapter.CardPagerAdapter_Factory;
import mtc.android.drill.view.adapter.CornerstoneAdapter;
import mtc.android.drill.view.adapter.CornerstoneAdapter_Factory;
import mtc.android.drill.view.adapter.DeckAdapter;
import mtc.android.drill.view.adapter.DeckAdapter_Factory;
import mtc.android.drill.view.adapter.LocaleAdapter;
import mtc.android.drill.view.adapter.LocaleAdapter_Factory;
import mtc.android.drill.view.adapter.NavCategoryListAdapter;
import mtc.android.drill.view.adapter.NavCategoryListAdapter_Factory;
import mtc.android.drill.view.adapter.NavSubTaskAdapter;
import mtc.android.drill.view.adapter.NavSubTaskAdapter_Factory;
import mtc.android.drill.view.adapter.StudyAdapter;
import mtc.android.drill.view.adapter.StudyAdapter_Factory;
import mtc.android.drill.view.adapter.TabAdapter;
import mtc.android.drill.view.adapter.TabAdapter_Factory;
import mtc.android.drill.view.fragment.AboutFragment;
import mtc.android.drill.view.fragment.AboutFragment_MembersInjector;
import mtc.android.drill.view.fragment.AcknowledgementFragment;
import mtc.android.drill.view.fragment.AcknowledgementFragment_MembersInjector;
import mtc.android.drill.view.fragment.AudioSettingsFragment;
import mtc.android.drill.view.fragment.AudioSettingsFragment_MembersInjector;
import mtc.android.drill.view.fragment.AvailableLanguageFragment;
import mtc.android.drill.view.fragment.AvailableLanguageFragment_MembersInjector;
import mtc.android.drill.view.fragment.BaseDialogFragment;
import mtc.android.drill.view.fragment.BaseDialogFragment_MembersInjector;
import mtc.android.drill.view.fragment.CornerstoneFragment;
import mtc.android.drill.view.fragment.CornerstoneFragment_MembersInjector;
import mtc.android.drill.view.fragment.DeckFragment;
import mtc.android.drill.view.fragment.DeckFragment_MembersInjector;
import mtc.android.drill.view.fragment.LocaleSelectionFragment;
import mtc.android.drill.view.fragment.LocaleSelectionFragment_MembersInjector;
import mtc.android.drill.view.fragment.MainSettingsFragment;
import mtc.android.drill.view.fragment.MainSettingsFragment_MembersInjector;
import mtc.android.drill.view.fragment.NavCategoryFragment;
import mtc.android.drill.view.fragment.NavCategoryFragment_MembersInjector;
import mtc.android.drill.view.fragment.NavCategoryListFragment;
import mtc.android.drill.view.fragment.NavCategoryListFragment_MembersInjector;
import mtc.android.drill.view.fragment.NavSubTaskFragment;
import mtc.android.drill.view.fragment.NavSubTaskFragment_MembersInjector;
import mtc.android.drill.view.fragment.OptionsDialogFragment;
import mtc.android.drill.view.fragment.OptionsDialogFragment_MembersInjector;
import mtc.android.drill.view.fragment.PhrasesTabFragment;
import mtc.android.drill.view.fragment.PhrasesTabFragment_MembersInjector;
import mtc.android.drill.view.fragment.SearchTabFragment;
import mtc.android.drill.view.fragment.SearchTabFragment_MembersInjector;
import mtc.android.drill.view.fragment.StudyFragment;
import mtc.android.drill.view.fragment.StudyFragment_MembersInjector;
import mtc.android.drill.view.fragment.StudyModeFragment;
import mtc.android.drill.view.fragment.StudyModeFragment_MembersInjector;
import mtc.android.drill.view.fragment.WordsTabFragment;
import mtc.android.drill.view.fragment.WordsTabFragment_MembersInjector;
import mtc.android.drill.view.language_selection.DownloadLanguageFragment;
import mtc.android.drill.view.language_selection.DownloadLanguageFragment_MembersInjector;
import mtc.android.drill.view.manage_language.LanguagePairAdapter;
import mtc.android.drill.view.manage_language.LanguagePairAdapter_Factory;
import mtc.android.drill.view.manage_language.ManageLanguagePairFragment;
import mtc.android.drill.view.manage_language.ManageLanguagePairFragment_MembersInjector;

import rx.Scheduler;

/**
 * Each build() call yields a separate instance with its own DoubleCheck caches, so two components
 * built for two activities do not share presenters, navigators or the audio player. Every field
 * below is assigned once, in initialize or initialize2, and never reassigned afterwards.
 */
public final class DaggerUseCaseComponent implements UseCaseComponent {
  /**
   * Cached with DoubleCheck, so BaseDialogFragment, CardContentActivity, MainSettingsFragment,
   * both feedback fragments, AudioSettingsFragment, AvailableLanguageFragment, AboutFragment,
   * AcknowledgementFragment, LocaleSelectionFragment, DownloadLanguageFragment,
   * ManageLanguagePairFragment and dialogNavigator() all receive the same FragmentDialogNavigator.
   */
  private Provider<FragmentDialogNavigator> dialogNavigatorProvider;

  /**
   * Each MembersInjector field is created once in initialize or initialize2 and reused by the
   * matching inject overload, so injecting many fragments of one type does no further wiring.
   */
  private MembersInjector<BaseDialogFragment> baseDialogFragmentMembersInjector;

  /**
   * Cached with DoubleCheck, so InternetConnectivity, StudyModeFragment, SearchTabFragment and
   * activity() all see the one Activity that ActivityModule supplies on the first get().
   */
  private Provider<Activity> activityProvider;

  private Provider<CardViewNavigator> cardViewNavigatorProvider;

  /**
   * Not cached here; each get() asks the ApplicationComponent again, so whether the navigator is
   * shared depends on that component.
   */
  private Provider<ActivityNavigator> navigatorProvider;

  private Provider<LocaleRepository> localeRepositoryProvider;

  /**
   * Every interactor factory in this class takes this scheduler and the post-execution thread
   * below, so all interactors subscribe and deliver results on the same pair of threads the
   * ApplicationComponent provides.
   */
  private Provider<Scheduler> subscriberSchedulerProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<GetSelectedLocale> getSelectedLocaleProvider;

  /**
   * The fields typed as UseCase hold the concrete interactor passed through a UseCaseModule
   * provide method and cached with DoubleCheck. Presenters that take them see only the UseCase
   * type and get the same instance on every get().
   */
  private Provider<UseCase> provideGetSelectedLocaleUseCaseProvider;

  private Provider<GetLocales> getLocalesProvider;

  private Provider<UseCase> provideGetLocalesUseCaseProvider;

  private Provider<SettingsCache> settingsCacheProvider;

  private Provider<RomanizationCache> romanizationCacheProvider;

  private Provider<OptionsCache> optionsCacheProvider;

  private Provider<LocaleModelMapper> localeModelMapperProvider;

  /**
   * Not cached; each get() goes through InternetConnectivity_Factory, always with the single
   * cached Activity.
   */
  private Provider<InternetConnectivity> internetConnectivityProvider;

  private Provider<GetIncompleteAudioLocales> getIncompleteAudioLocalesProvider;

  private Provider<AudioResourcesRepository> audioResourcesRepositoryProvider;

  private Provider<QueueAudioDownloads> queueAudioDownloadsProvider;

  private Provider<UpdateLocaleAudioDownloadComplete> updateLocaleAudioDownloadCompleteProvider;

  /**
   * Cached, so CardContentPresenter, LocaleDownloader, FirstLanguageSelectionPresenter,
   * LocaleSelectionPresenter and DownloadLanguagePresenter share one AudioDownloader.
   */
  private Provider<AudioDownloader> audioDownloaderProvider;

  private Provider<ViewCache> viewCacheProvider;

  private Provider<DisplayCache> displayCacheProvider;

  private Provider<HasUsableLocale> hasUsableLocaleProvider;

  private Provider<CardContentPresenter> cardContentPresenterProvider;

  private MembersInjector<CardContentActivity> cardContentActivityMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SendFeedback> sendFeedbackProvider;

  private Provider<UseCase> provideSendFeedbackUseCaseProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<TranslationModelMapper> translationModelMapperProvider;

  private Provider<DownloadLocale> downloadLocaleProvider;

  private Provider<UseCase> provideDownloadLocaleUseCaseProvider;

  private Provider<TranslationRepository> translationRepositoryProvider;

  private Provider<GetTranslations> getTranslationsProvider;

  private Provider<UseCase> provideGetTranslationsUseCaseProvider;

  private Provider<DeleteLocale> deleteLocaleProvider;

  private Provider<UseCase> provideDeleteLocaleUseCaseProvider;

  private Provider<GetUserInfo> getUserInfoProvider;

  private Provider<UseCase> provideUserInfoUseCaseProvider;

  /**
   * Cached and shared by FirstLanguageSelectionPresenter, AvailableLanguagePresenter,
   * LocaleSelectionPresenter, DownloadLanguagePresenter and ManageLanguagePairPresenter.
   */
  private Provider<LocaleDownloader> localeDownloaderProvider;

  private Provider<UserCache> userCacheProvider;

  private Provider<FirstLanguageSelectionPresenter> firstLanguageSelectionPresenterProvider;

  private Provider<LayoutInflater> inflaterProvider;

  private MembersInjector<FirstLanguageSelectionActivity> firstLanguageSelectionActivityMembersInjector;

  private Provider<DeckPresenter> deckPresenterProvider;

  private Provider<Context> contextProvider;

  /**
   * Cached, so DeckAdapter, CornerstoneAdapter, CardPagerAdapter, TabAdapter, StudyAdapter and
   * audioPlayer() all use one AudioPlayer.
   */
  private Provider<AudioPlayer> audioPlayerProvider;

  private Provider<DeckAdapter> deckAdapterProvider;

  private MembersInjector<DeckFragment> deckFragmentMembersInjector;

  private Provider<CornerstonePresenter> cornerstonePresenterProvider;

  private Provider<CornerstoneAdapter> cornerstoneAdapterProvider;

  private MembersInjector<CornerstoneFragment> cornerstoneFragmentMembersInjector;

  private Provider<ClearLoggedUser> clearLoggedUserProvider;

  private Provider<UseCase> provideClearLoggedUserUseCaseProvider;

  private Provider<MainSettingsPresenter> mainSettingsPresenterProvider;

  private MembersInjector<MainSettingsFragment> mainSettingsFragmentMembersInjector;

  private Provider<NavCategoryPresenter> navCategoryPresenterProvider;

  private MembersInjector<NavCategoryFragment> navCategoryFragmentMembersInjector;

  private Provider<NavCategoryListPresenter> navCategoryListPresenterProvider;

  private Provider<NavCategoryListAdapter> navCategoryListAdapterProvider;

  private MembersInjector<NavCategoryListFragment> navCategoryListFragmentMembersInjector;

  private Provider<NavSubTaskPresenter> navSubTaskPresenterProvider;

  private Provider<NavSubTaskAdapter> navSubTaskAdapterProvider;

  private MembersInjector<NavSubTaskFragment> navSubTaskFragmentMembersInjector;

  private Provider<FeedbackRepository> feedbackRepositoryProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackDialogFragment> feedbackDialogFragmentMembersInjector;

  private MembersInjector<FeedbackOptionFragment> feedbackOptionFragmentMembersInjector;

  private Provider<CardPagerAdapter> cardPagerAdapterProvider;

  private Provider<StudyModePresenter> studyModePresenterProvider;

  private MembersInjector<StudyModeFragment> studyModeFragmentMembersInjector;

  private Provider<OptionsPresenter> optionsPresenterProvider;

  private MembersInjector<OptionsDialogFragment> optionsDialogFragmentMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchTabFragment> searchTabFragmentMembersInjector;

  private Provider<WordsTabPresenter> wordsTabPresenterProvider;

  /**
   * One provider serves both the words tab and the phrases tab injectors. It is not cached, so
   * whether the two fragments share an adapter depends on TabAdapter_Factory.
   */
  private Provider<TabAdapter> tabAdapterProvider;

  private MembersInjector<WordsTabFragment> wordsTabFragmentMembersInjector;

  private Provider<PhrasesTabPresenter> phrasesTabPresenterProvider;

  private MembersInjector<PhrasesTabFragment> phrasesTabFragmentMembersInjector;

  private Provider<GetAudioAutoPlayOption> getAudioAutoPlayOptionProvider;

  private Provider<UseCase> provideGetAudioAutoPlayOptionUseCaseProvider;

  private Provider<AudioSettingsPresenter> audioSettingsPresenterProvider;

  private MembersInjector<AudioSettingsFragment> audioSettingsFragmentMembersInjector;

  private Provider<AvailableLanguagePresenter> availableLanguagePresenterProvider;

  private Provider<AvailableLanguageAdapter> availableLanguageAdapterProvider;

  private MembersInjector<AvailableLanguageFragment> availableLanguageFragmentMembersInjector;

  private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

  private MembersInjector<AcknowledgementFragment> acknowledgementFragmentMembersInjector;

  private Provider<LocaleSelectionPresenter> localeSelectionPresenterProvider;

  private Provider<LocaleAdapter> localeAdapterProvider;

  private MembersInjector<LocaleSelectionFragment> localeSelectionFragmentMembersInjector;

  private Provider<DownloadLanguagePresenter> downloadLanguagePresenterProvider;

  private MembersInjector<DownloadLanguageFragment> downloadLanguageFragmentMembersInjector;

  private Provider<ManageLanguagePairPresenter> manageLanguagePairPresenterProvider;

  private Provider<LanguagePairAdapter> languagePairAdapterProvider;

  private MembersInjector<ManageLanguagePairFragment> manageLanguagePairFragmentMembersInjector;

  private Provider<StudyPresenter> studyPresenterProvider;

  private Provider<StudyAdapter> studyAdapterProvider;

  private MembersInjector<StudyFragment> studyFragmentMembersInjector;

  /**
   * Only Builder.build() calls this, after it has checked or defaulted every module. initialize
   * must run before initialize2 because initialize2 passes audioPlayerProvider, contextProvider
   * and studyPresenterProvider into its factories. Swapping the two calls would hand those
   * factories null providers, and injecting a StudyFragment would then fail.
   */
  private DaggerUseCaseComponent(Builder builder) {
    // The assert runs only when assertions are enabled. build() always passes its own builder, so
    // the argument is never null on that path.
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }  
  
  /**
   * Typical use chains the setters, as in
   * builder().activityModule(m).applicationComponent(c).build(); useCaseModule may be left out.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters throughout this method: each create call receives the current value of a field,
   * so a provider must be assigned before any factory that takes it. For example,
   * cardContentPresenterProvider can only be built after the locale interactors, the caches, the
   * mappers, internetConnectivityProvider and audioDownloaderProvider are set. Moving an
   * assignment below its first use would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck calls the module's factory on the first get() and returns the stored navigator
    // on every later call, with locking so concurrent first calls still yield one instance.
    this.dialogNavigatorProvider = 
        DoubleCheck.provider(ActivityModule_DialogNavigatorFactory.create(builder.activityModule));
        
    // BaseDialogFragment needs nothing but the shared dialog navigator.
    this.baseDialogFragmentMembersInjector =
        BaseDialogFragment_MembersInjector.create(dialogNavigatorProvider);
        
    this.activityProvider = 
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
        
    this.cardViewNavigatorProvider = 
        DoubleCheck.provider(ActivityModule_CardViewNavigatorFactory.create(builder.activityModule));
        
    // Bridges an ApplicationComponent accessor into a Provider. The same pattern is repeated below
    // for every app-wide dependency: copy the component reference once, then call its accessor on
    // each get().
    this.navigatorProvider = new Factory<ActivityNavigator>() {
      // Copied from the builder when the factory object is created, so later builder changes do
      // not reach it. build() has already rejected a null component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ActivityNavigator get() {
        // If the ApplicationComponent returns null, this throws NullPointerException with the
        // given message at the moment of injection, rather than leaving a null field in the
        // injected object.
        return Preconditions.checkNotNull(
            applicationComponent.navigator(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // One LocaleRepository source feeds GetSelectedLocale, GetLocales, GetIncompleteAudioLocales,
    // UpdateLocaleAudioDownloadComplete, HasUsableLocale, DownloadLocale and DeleteLocale.
    this.localeRepositoryProvider = new Factory<LocaleRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public LocaleRepository get() {
        return Preconditions.checkNotNull(
            applicationComponent.localeRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The scheduler passed to every interactor factory in this class; each get() asks the
    // ApplicationComponent again.
    this.subscriberSchedulerProvider = new Factory<Scheduler>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
            applicationComponent.subscriberScheduler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Passed to every interactor factory alongside the scheduler above; likewise not cached here.
    this.postExecutionThreadProvider = new Factory<PostExecutionThread>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public PostExecutionThread get() {
        return Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // MembersInjectors.noOp() means no field injection follows construction, so GetSelectedLocale
    // gets everything through its factory arguments. The argument order must match the factory's
    // create signature: repository, scheduler, post-execution thread here, but
    // QueueAudioDownloads, GetUserInfo, ClearLoggedUser, SendFeedback and GetAudioAutoPlayOption
    // take their repository last. This provider is not cached; the UseCase wrapper below is.
    this.getSelectedLocaleProvider = 
        GetSelectedLocale_Factory.create(
            MembersInjectors.<GetSelectedLocale>noOp(),
            localeRepositoryProvider,
            subscriberSchedulerProvider,
            postExecutionThreadProvider);
            
    // The module method runs on the first get() only; after that DoubleCheck returns the same
    // UseCase, so CardContentPresenter gets one instance however often the provider is read.
    this.provideGetSelectedLocaleUseCaseProvider = 
        DoubleCheck.provider(UseCaseModule_ProvideGetSelectedLocaleUseCaseFactory.create(
            builder.useCaseModule, getSelectedLocaleProvider));
            
    // Kept as its own field because LocaleDownloader takes the concrete GetLocales provider, while
    // CardContentPresenter takes the UseCase wrapper built next.
    this.getLocalesProvider =
        GetLocales_Factory.create(
            MembersInjectors.<GetLocales>noOp(),
            localeRepositoryProvider,
            subscriberSchedulerProvider,
            postExecutionThreadProvider);
            
    this.provideGetLocalesUseCaseProvider = 
        DoubleCheck.provider(UseCaseModule_ProvideGetLocalesUseCaseFactory.create(
            builder.useCaseModule, getLocalesProvider));
            
    // Shared by CardContentPresenter, LocaleDownloader, DeckPresenter, CornerstonePresenter,
    // MainSettingsPresenter, the three navigation presenters and StudyModePresenter.
    this.settingsCacheProvider = new Factory<SettingsCache>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SettingsCache get() {
        return Preconditions.checkNotNull(
            applicationComponent.settingsCache(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Read by CardContentPresenter, DeckPresenter, MainSettingsPresenter and StudyModePresenter.
    this.romanizationCacheProvider = new Factory<RomanizationCache>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RomanizationCache get() {
        return Preconditions.checkNotNull(
            applicationComponent.romanizationCache(),
            "Cannot return null from a non-@Nullable component method");
      }

    };
    // OptionsCache has the widest reach here: presenters, the audio player and
    // AudioSettingsPresenter all take it.
    this.optionsCacheProvider = new Factory<OptionsCache>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public OptionsCache get() {
        return Preconditions.checkNotNull(
            applicationComponent.optionsCache(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Comes from the ApplicationComponent, unlike TranslationModelMapper, which this class builds
    // itself further down.
    this.localeModelMapperProvider = new Factory<LocaleModelMapper>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public LocaleModelMapper get() {
        return Preconditions.checkNotNull(
            applicationComponent.localeModelMapper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Depends only on the cached Activity. AudioDownloader, CardContentPresenter, LocaleDownloader
    // and AvailableLanguageFragment all take this provider.
    this.internetConnectivityProvider = 
        InternetConnectivity_Factory.create(activityProvider);
        
    // Passed unwrapped, not as a UseCase, to CardContentPresenter, AudioDownloader and
    // FirstLanguageSelectionPresenter, so each of them gets the concrete type straight from its
    // factory.
    this.getIncompleteAudioLocalesProvider =
        GetIncompleteAudioLocales_Factory.create(
            MembersInjectors.<GetIncompleteAudioLocales>noOp(),
            localeRepositoryProvider,
            subscriberSchedulerProvider,
            postExecutionThreadProvider);
            
    // Only QueueAudioDownloads uses this repository.
    this.audioResourcesRepositoryProvider = new Factory<AudioResourcesRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AudioResourcesRepository get() {
        return Preconditions.checkNotNull(
            applicationComponent.audioResourcesRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Takes the scheduler and post-execution thread first and the repository last, matching this
    // factory's create signature.
    this.queueAudioDownloadsProvider = 
        QueueAudioDownloads_Factory.create(
            MembersInjectors.<QueueAudioDownloads>noOp(),
            subscriberSchedulerProvider,
            postExecutionThreadProvider,
            audioResourcesRepositoryProvider);
            
    // Consumed only by AudioDownloader, which is built right after this field is set.
    this.updateLocaleAudioDownloadCompleteProvider =
        UpdateLocaleAudioDownloadComplete_Factory.create(
            MembersInjectors.<UpdateLocaleAudioDownloadComplete>noOp(),
            localeRepositoryProvider,
            subscriberSchedulerProvider,
            postExecutionThreadProvider);
            
    // Must come after all five providers it takes. The first get() builds the downloader once from
    // them; later gets return that same downloader even though the interactor providers themselves
    // are not cached.
    this.audioDownloaderProvider = 
        DoubleCheck.provider(AudioDownloader_Factory.create(
            internetConnectivityProvider,
            queueAudioDownloadsProvider,
            updateLocaleAudioDownloadCompleteProvider,
            getIncompleteAudioLocalesProvider,
            localeModelMapperProvider));
            
    // Used only by CardContentPresenter.
    this.viewCacheProvider = new Factory<ViewCache>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ViewCache get() {
        return Preconditions.checkNotNull(
            applicationComponent.viewCache(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Used only by CardContentPresenter.
    this.displayCacheProvider = new Factory<DisplayCache>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DisplayCache get() {
        return Preconditions.checkNotNull(
            applicationComponent.displayCache(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Another locale interactor on the shared repository, scheduler and thread; it goes only into
    // CardContentPresenter.
    this.hasUsableLocaleProvider =
        HasUsableLocale_Factory.create(
            MembersInjectors.<HasUsableLocale>noOp(),
            localeRepositoryProvider,
            subscriberSchedulerProvider,
            postExecutionThreadProvider);
            
    // Gathers locale use cases, caches, mappers, connectivity, the incomplete-audio interactor and
    // the shared downloader. It is cached, so every CardContentActivity injected by this component
    // gets the same presenter. The argument order must follow CardContentPresenter_Factory.create
    // exactly, since several arguments are cache providers that differ only in type.
    this.cardContentPresenterProvider =
        DoubleCheck.provider(
                CardContentPresenter_Factory.create(
                    MembersInjectors.<CardContentPresenter>noOp(),
                    provideGetSelectedLocaleUseCaseProvider,
                    provideGetLocalesUseCaseProvider,
                    settingsCacheProvider,
                    romanizationCacheProvider,
                    optionsCacheProvider,
                    localeModelMapperProvider,
                    internetConnectivityProvider,
                    getIncompleteAudioLocalesProvider,
                    audioDownloaderProvider,
                    viewCacheProvider, displayCacheProvider,
                    hasUsableLocaleProvider));
                    
    // Combines the app-level navigator with this component's cached presenter, dialog navigator
    // and card view navigator.
    this.cardContentActivityMembersInjector =
        CardContentActivity_MembersInjector.create(navigatorProvider,
                cardContentPresenterProvider, dialogNavigatorProvider, cardViewNavigatorProvider);
                
    // Has no dependencies and is cached. The one mapper is shared by LocaleDownloader and the
    // FirstLanguageSelection, AvailableLanguage and DownloadLanguage presenters.
    this.translationModelMapperProvider =
        DoubleCheck.provider(
            TranslationModelMapper_Factory.create());
            
    // The raw provider goes into LocaleDownloader, while the UseCase wrapper below goes into
    // FirstLanguageSelectionPresenter.
    this.downloadLocaleProvider =
        DownloadLocale_Factory.create(
            MembersInjectors.<DownloadLocale>noOp(),
            localeRepositoryProvider,
            subscriberSchedulerProvider,
            postExecutionThreadProvider);
            
    this.provideDownloadLocaleUseCaseProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideDownloadLocaleUseCaseFactory.create(
                builder.useCaseModule, downloadLocaleProvider));
                
    // Feeds only GetTranslations.
    this.translationRepositoryProvider = new Factory<TranslationRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public TranslationRepository get() {
        return Preconditions.checkNotNull(
            applicationComponent.translationRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Used in two forms: DownloadLanguagePresenter takes this concrete provider, while
    // FirstLanguageSelectionPresenter and AvailableLanguagePresenter take the cached UseCase
    // wrapper below.
    this.getTranslationsProvider =
        GetTranslations_Factory.create(
            MembersInjectors.<GetTranslations>noOp(),
            translationRepositoryProvider,
            subscriberSchedulerProvider,
            postExecutionThreadProvider);
            
    this.provideGetTranslationsUseCaseProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideGetTranslationsUseCaseFactory.create(
                builder.useCaseModule, getTranslationsProvider));
                
    // As with DownloadLocale, the raw provider goes to LocaleDownloader and the wrapper below goes
    // to FirstLanguageSelectionPresenter.
    this.deleteLocaleProvider =
        DeleteLocale_Factory.create(
            MembersInjectors.<DeleteLocale>noOp(),
            localeRepositoryProvider,
            subscriberSchedulerProvider,
            postExecutionThreadProvider);
            
    this.provideDeleteLocaleUseCaseProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideDeleteLocaleUseCaseFactory.create(
                builder.useCaseModule, deleteLocaleProvider));
                
    // Shared by GetUserInfo and ClearLoggedUser.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Repository last, matching GetUserInfo_Factory.create.
    this.getUserInfoProvider =
        GetUserInfo_Factory.create(
            MembersInjectors.<GetUserInfo>noOp(),
            subscriberSchedulerProvider,
            postExecutionThreadProvider,
            userRepositoryProvider);
        
    // One cached UseCase, so FirstLanguageSelectionPresenter, MainSettingsPresenter and
    // FeedbackPresenter all hold the same user-info instance.
    this.provideUserInfoUseCaseProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideUserInfoUseCaseFactory.create(
                builder.useCaseModule, getUserInfoProvider));
                    
    // Must follow audioDownloaderProvider, translationModelMapperProvider and every interactor
    // provider it takes. Cached, so each presenter that downloads or deletes locales works through
    // one LocaleDownloader.
    this.localeDownloaderProvider =
        DoubleCheck.provider(
            LocaleDownloader_Factory.create(
                downloadLocaleProvider,
                deleteLocaleProvider,
                audioDownloaderProvider,
                translationModelMapperProvider,
                internetConnectivityProvider,
                getLocalesProvider,
                localeModelMapperProvider,
                settingsCacheProvider));
                
    // Read by FirstLanguageSelectionPresenter and DownloadLanguagePresenter.
    this.userCacheProvider = new Factory<UserCache>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserCache get() {
        return Preconditions.checkNotNull(
            applicationComponent.userCache(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Mixes three raw providers (the audio downloader, incomplete-audio locales and the locale
    // downloader) with four cached UseCase wrappers for download, translations, delete and user
    // info. Cached per component.
    this.firstLanguageSelectionPresenterProvider =
        DoubleCheck.provider(
            FirstLanguageSelectionPresenter_Factory.create(
                MembersInjectors.<FirstLanguageSelectionPresenter>noOp(),
                translationModelMapperProvider,
                localeModelMapperProvider,
                audioDownloaderProvider,
                provideDownloadLocaleUseCaseProvider,
                provideGetTranslationsUseCaseProvider,
                provideDeleteLocaleUseCaseProvider,
                provideUserInfoUseCaseProvider,
                getIncompleteAudioLocalesProvider,
                localeDownloaderProvider, optionsCacheProvider, userCacheProvider));
                
    // Only the first-language activity, DownloadLanguageFragment and ManageLanguagePairFragment
    // take this inflater.
    this.inflaterProvider = new Factory<LayoutInflater>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public LayoutInflater get() {
        return Preconditions.checkNotNull(
            applicationComponent.inflater(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Arguments follow the injector's create order: app navigator, presenter, inflater.
    this.firstLanguageSelectionActivityMembersInjector =
        FirstLanguageSelectionActivity_MembersInjector.create(
            navigatorProvider,
            firstLanguageSelectionPresenterProvider,
            inflaterProvider);
            
    // Cached, so every DeckFragment injected by this component shares one presenter.
    this.deckPresenterProvider =
        DoubleCheck.provider(
            DeckPresenter_Factory.create(
                MembersInjectors.<DeckPresenter>noOp(),
                optionsCacheProvider,
                settingsCacheProvider,
                romanizationCacheProvider));
                
    // This is the Context from the ApplicationComponent, separate from activityProvider. The audio
    // player and adapters use it; InternetConnectivity uses the Activity instead.
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.context(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The first get() builds the player from the Context and OptionsCache; it is cached from then
    // on.
    this.audioPlayerProvider =
        DoubleCheck.provider(
            AudioPlayer_Factory.create(contextProvider, optionsCacheProvider));
            
    // Not cached, so each DeckFragment injection gets whatever DeckAdapter_Factory returns, while
    // all those adapters share the one AudioPlayer.
    this.deckAdapterProvider =
        DeckAdapter_Factory.create(
            MembersInjectors.<DeckAdapter>noOp(),
            audioPlayerProvider,
            contextProvider);
            
    // Pairs the shared DeckPresenter with the uncached adapter provider.
    this.deckFragmentMembersInjector =
        DeckFragment_MembersInjector.create(deckPresenterProvider, deckAdapterProvider);
        
    // Unlike most presenters here, this one is not wrapped in DoubleCheck, so each injection takes
    // what CornerstonePresenter_Factory returns.
    this.cornerstonePresenterProvider =
        CornerstonePresenter_Factory.create(
            MembersInjectors.<CornerstonePresenter>noOp(), settingsCacheProvider);
            
    // Takes only the shared AudioPlayer.
    this.cornerstoneAdapterProvider =
        CornerstoneAdapter_Factory.create(
            MembersInjectors.<CornerstoneAdapter>noOp(), audioPlayerProvider);
            
    this.cornerstoneFragmentMembersInjector =
        CornerstoneFragment_MembersInjector.create(
            cornerstonePresenterProvider, cornerstoneAdapterProvider);
            
    // Repository last, as in GetUserInfo.
    this.clearLoggedUserProvider =
        ClearLoggedUser_Factory.create(
            MembersInjectors.<ClearLoggedUser>noOp(),
            subscriberSchedulerProvider,
            postExecutionThreadProvider,
            userRepositoryProvider);
            
    // Cached; only MainSettingsPresenter takes it.
    this.provideClearLoggedUserUseCaseProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideClearLoggedUserUseCaseFactory.create(
                builder.useCaseModule, clearLoggedUserProvider));
            
    // Cached; two UseCase wrappers plus three caches, in the order of
    // MainSettingsPresenter_Factory.create.
    this.mainSettingsPresenterProvider =
        DoubleCheck.provider(
            MainSettingsPresenter_Factory.create(
                MembersInjectors.<MainSettingsPresenter>noOp(),
                provideUserInfoUseCaseProvider,
                provideClearLoggedUserUseCaseProvider,
                romanizationCacheProvider,
                settingsCacheProvider,
                optionsCacheProvider));
                
    this.mainSettingsFragmentMembersInjector =
        MainSettingsFragment_MembersInjector.create(
            dialogNavigatorProvider, mainSettingsPresenterProvider);
            
    // Cached and built from SettingsCache alone.
    this.navCategoryPresenterProvider =
        DoubleCheck.provider(
            NavCategoryPresenter_Factory.create(
                MembersInjectors.<NavCategoryPresenter>noOp(), settingsCacheProvider));
                
    // The fragment needs only its presenter.
    this.navCategoryFragmentMembersInjector =
        NavCategoryFragment_MembersInjector.create(navCategoryPresenterProvider);
        
    // Cached and built from SettingsCache alone, like NavCategoryPresenter.
    this.navCategoryListPresenterProvider =
        DoubleCheck.provider(
            NavCategoryListPresenter_Factory.create(
                MembersInjectors.<NavCategoryListPresenter>noOp(), settingsCacheProvider));
                
    // No dependencies beyond the no-op members injector; not cached.
    this.navCategoryListAdapterProvider =
        NavCategoryListAdapter_Factory.create(
            MembersInjectors.<NavCategoryListAdapter>noOp());
            
    // Shared presenter, adapter from its uncached factory.
    this.navCategoryListFragmentMembersInjector =
        NavCategoryListFragment_MembersInjector.create(
            navCategoryListPresenterProvider, navCategoryListAdapterProvider);
            
    // Cached and built from SettingsCache alone.
    this.navSubTaskPresenterProvider =
        DoubleCheck.provider(
            NavSubTaskPresenter_Factory.create(
                MembersInjectors.<NavSubTaskPresenter>noOp(), settingsCacheProvider));
                
    // No dependencies; not cached.
    this.navSubTaskAdapterProvider =
        NavSubTaskAdapter_Factory.create(
            MembersInjectors.<NavSubTaskAdapter>noOp());
            
    // Shared presenter, adapter from its uncached factory.
    this.navSubTaskFragmentMembersInjector =
        NavSubTaskFragment_MembersInjector.create(
            navSubTaskPresenterProvider, navSubTaskAdapterProvider);
            
    // Feeds only SendFeedback.
    this.feedbackRepositoryProvider = new Factory<FeedbackRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public FeedbackRepository get() {
        return Preconditions.checkNotNull(
            applicationComponent.feedbackRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Repository last, matching SendFeedback_Factory.create.
    this.sendFeedbackProvider =
        SendFeedback_Factory.create(
            MembersInjectors.<SendFeedback>noOp(),
            subscriberSchedulerProvider,
            postExecutionThreadProvider,
            feedbackRepositoryProvider);
            
    // Cached; only FeedbackPresenter takes it.
    this.provideSendFeedbackUseCaseProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideSendFeedbackUseCaseFactory.create(
                builder.useCaseModule, sendFeedbackProvider));
                
    // Cached; holds the same user-info UseCase as MainSettingsPresenter.
    this.feedbackPresenterProvider =
        DoubleCheck.provider(
            FeedbackPresenter_Factory.create(
                MembersInjectors.<FeedbackPresenter>noOp(),
                provideSendFeedbackUseCaseProvider,
                provideUserInfoUseCaseProvider));
    
    // The feedback dialog gets the shared dialog navigator and the cached FeedbackPresenter.
    this.feedbackDialogFragmentMembersInjector =
        FeedbackDialogFragment_MembersInjector.create(
            dialogNavigatorProvider,
            feedbackPresenterProvider);
            
    // Needs only the shared dialog navigator.
    this.feedbackOptionFragmentMembersInjector =
        FeedbackOptionFragment_MembersInjector.create(dialogNavigatorProvider);
        
    // Argument order is Context then AudioPlayer, the reverse of CornerstoneAdapter, which takes
    // the player alone; it must match CardPagerAdapter_Factory.create.
    this.cardPagerAdapterProvider =
        CardPagerAdapter_Factory.create(
            MembersInjectors.<CardPagerAdapter>noOp(),
            contextProvider,
            audioPlayerProvider);
            
    // Cached; takes the same three caches as DeckPresenter, in the same order.
    this.studyModePresenterProvider =
        DoubleCheck.provider(
            StudyModePresenter_Factory.create(
                MembersInjectors.<StudyModePresenter>noOp(),
                optionsCacheProvider,
                settingsCacheProvider,
                romanizationCacheProvider));
                
    // Also takes the cached Activity, the same object activity() returns.
    this.studyModeFragmentMembersInjector =
        StudyModeFragment_MembersInjector.create(
            cardPagerAdapterProvider, studyModePresenterProvider, activityProvider);
        
    // Cached; OptionsCache is its only dependency.
    this.optionsPresenterProvider =
        DoubleCheck.provider(OptionsPresenter_Factory.create(
            MembersInjectors.<OptionsPresenter>noOp(),
            optionsCacheProvider));
    
    // The options dialog needs only its presenter.
    this.optionsDialogFragmentMembersInjector =
        OptionsDialogFragment_MembersInjector.create(optionsPresenterProvider);
        
    // Cached and has no dependencies.
    this.searchPresenterProvider =
        DoubleCheck.provider(SearchPresenter_Factory.create(
            MembersInjectors.<SearchPresenter>noOp()));
    
    // Gets the cached Activity alongside the shared SearchPresenter.
    this.searchTabFragmentMembersInjector =
        SearchTabFragment_MembersInjector.create(searchPresenterProvider, activityProvider);
        
    // Not cached, so each WordsTabFragment injection takes what the factory returns.
    this.wordsTabPresenterProvider =
        WordsTabPresenter_Factory.create(
            MembersInjectors.<WordsTabPresenter>noOp());
    
    // Built with the shared AudioPlayer; both tab fragment injectors read this one provider.
    this.tabAdapterProvider =
        TabAdapter_Factory.create(
            MembersInjectors.<TabAdapter>noOp(),
            audioPlayerProvider);
    
    // Presenter and tab adapter, both from uncached providers.
    this.wordsTabFragmentMembersInjector =
        WordsTabFragment_MembersInjector.create(
            wordsTabPresenterProvider,
            tabAdapterProvider);
        
    // Not cached, like WordsTabPresenter.
    this.phrasesTabPresenterProvider =
        PhrasesTabPresenter_Factory.create(
            MembersInjectors.<PhrasesTabPresenter>noOp());
    
    // Uses the same tabAdapterProvider as the words tab.
    this.phrasesTabFragmentMembersInjector =
        PhrasesTabFragment_MembersInjector.create(
            phrasesTabPresenterProvider,
            tabAdapterProvider);
    
    // Assigned late in the method, but it only has to precede GetAudioAutoPlayOption, its sole
    // consumer.
    this.settingsRepositoryProvider = new Factory<SettingsRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      
      @Override
      public SettingsRepository get() {
        return Preconditions.checkNotNull(
            applicationComponent.settingsRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    
    // Repository last, matching GetAudioAutoPlayOption_Factory.create.
    this.getAudioAutoPlayOptionProvider = 
        GetAudioAutoPlayOption_Factory.create(
            MembersInjectors.<GetAudioAutoPlayOption>noOp(),
            subscriberSchedulerProvider,
            postExecutionThreadProvider,
            settingsRepositoryProvider);
    
    // Cached; only AudioSettingsPresenter takes it.
    this.provideGetAudioAutoPlayOptionUseCaseProvider =
        DoubleCheck.provider(
            UseCaseModule_ProvideGetAudioAutoPlayOptionUseCaseFactory.create(
                builder.useCaseModule, getAudioAutoPlayOptionProvider));
    
    // Cached; pairs the auto-play use case with OptionsCache.
    this.audioSettingsPresenterProvider =
        DoubleCheck.provider(
            AudioSettingsPresenter_Factory.create(
                MembersInjectors.<AudioSettingsPresenter>noOp(),
                provideGetAudioAutoPlayOptionUseCaseProvider,
                optionsCacheProvider));
         
    // Shared dialog navigator plus the cached audio settings presenter.
    this.audioSettingsFragmentMembersInjector =
        AudioSettingsFragment_MembersInjector.create(
            dialogNavigatorProvider, audioSettingsPresenterProvider);
    
    // Cached; takes the shared translation mapper, the cached translations UseCase and the shared
    // LocaleDownloader.
    this.availableLanguagePresenterProvider =
        DoubleCheck.provider(
            AvailableLanguagePresenter_Factory.create(
                MembersInjectors.<AvailableLanguagePresenter>noOp(),
                translationModelMapperProvider,
                provideGetTranslationsUseCaseProvider,
                localeDownloaderProvider));
                    
    // No dependencies; not cached.
    this.availableLanguageAdapterProvider =
        AvailableLanguageAdapter_Factory.create(
            MembersInjectors.<AvailableLanguageAdapter>noOp());
            
    // Also receives InternetConnectivity directly, in addition to the presenter and adapter.
    this.availableLanguageFragmentMembersInjector = 
        AvailableLanguageFragment_MembersInjector.create(
            dialogNavigatorProvider,
            availableLanguagePresenterProvider,
            availableLanguageAdapterProvider,
            internetConnectivityProvider);
        
    // Needs only the shared dialog navigator.
    this.aboutFragmentMembersInjector =
        AboutFragment_MembersInjector.create(dialogNavigatorProvider);
        
    // Needs only the shared dialog navigator.
    this.acknowledgementFragmentMembersInjector =
        AcknowledgementFragment_MembersInjector.create(dialogNavigatorProvider);
        
    // Cached; shares the LocaleDownloader and AudioDownloader with the other language presenters.
    this.localeSelectionPresenterProvider =
        DoubleCheck.provider(
            LocaleSelectionPresenter_Factory.create(
                MembersInjectors.<LocaleSelectionPresenter>noOp(),
                optionsCacheProvider,
                localeDownloaderProvider, audioDownloaderProvider));
                
    // No dependencies; not cached.
    this.localeAdapterProvider =
        LocaleAdapter_Factory.create(
            MembersInjectors.<LocaleAdapter>noOp());
            
    // Arguments follow the injector's create order: navigator, presenter, adapter.
    this.localeSelectionFragmentMembersInjector =
        LocaleSelectionFragment_MembersInjector.create(
            dialogNavigatorProvider, 
            localeSelectionPresenterProvider,
            localeAdapterProvider);
    
    // Cached. Unlike FirstLanguageSelectionPresenter, it takes the concrete
    // getTranslationsProvider, so the GetTranslations it receives comes straight from that
    // factory.
    this.downloadLanguagePresenterProvider =
        DoubleCheck.provider(
            DownloadLanguagePresenter_Factory.create(
                MembersInjectors.<DownloadLanguagePresenter>noOp(),
                translationModelMapperProvider,
                localeModelMapperProvider,
                audioDownloaderProvider,
                getTranslationsProvider,
                localeDownloaderProvider,
                optionsCacheProvider, userCacheProvider));
                
    // Gets the inflater as well as the navigator and presenter.
    this.downloadLanguageFragmentMembersInjector =
        DownloadLanguageFragment_MembersInjector.create(
            dialogNavigatorProvider,
            downloadLanguagePresenterProvider, inflaterProvider);
            
    // Cached; built from OptionsCache and the shared LocaleDownloader.
    this.manageLanguagePairPresenterProvider =
        DoubleCheck.provider(
            ManageLanguagePairPresenter_Factory.create(
                MembersInjectors.<ManageLanguagePairPresenter>noOp(),
                optionsCacheProvider, localeDownloaderProvider));
                
    // No dependencies; not cached.
    this.languagePairAdapterProvider =
        LanguagePairAdapter_Factory.create(
            MembersInjectors.<LanguagePairAdapter>noOp());
            
    // Four arguments in the injector's create order, ending with the inflater.
    this.manageLanguagePairFragmentMembersInjector =
        ManageLanguagePairFragment_MembersInjector.create(
            dialogNavigatorProvider,
            manageLanguagePairPresenterProvider,
            languagePairAdapterProvider,
            inflaterProvider);
            
    // Cached and has no dependencies. Its adapter and injector are wired in initialize2, which
    // reads this field.
    this.studyPresenterProvider=
        DoubleCheck.provider(
            StudyPresenter_Factory.create(
                MembersInjectors.<StudyPresenter> noOp()));
                    
  }

  /**
   * Must run after initialize: it reads audioPlayerProvider, contextProvider and
   * studyPresenterProvider, which would still be null if it ran first.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    
     // Same dependencies as DeckAdapter, Context and AudioPlayer, but passed in the order
     // StudyAdapter_Factory.create expects.
     this.studyAdapterProvider =
        StudyAdapter_Factory.create(
            MembersInjectors.<StudyAdapter> noOp(),
            audioPlayerProvider,
            contextProvider);
    
    // Combines the cached StudyPresenter with the uncached StudyAdapter provider.
    this.studyFragmentMembersInjector =
        StudyFragment_MembersInjector.create(
            studyPresenterProvider, studyAdapterProvider);
  
  
  }
  
  
  /**
   * Java chooses among the inject overloads by the argument's static type at the call site, so the
   * caller's declared type decides which injector runs.
   */
  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {
    baseDialogFragmentMembersInjector.injectMembers(baseDialogFragment);
  }

  /**
   * Returns the cached Activity, so repeated calls yield the same object within one component.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * The same instance that every injected dialog or fragment here receives.
   */
  @Override
  public FragmentDialogNavigator dialogNavigator() {
    return dialogNavigatorProvider.get();
  }

  /**
   * Cached, so this returns the same navigator that CardContentActivity gets.
   */
  @Override
  public CardViewNavigator cardViewNavigator() {
    return cardViewNavigatorProvider.get();
  }
  
  /**
   * The first injection triggers building the cached CardContentPresenter and its cached
   * dependencies, such as AudioDownloader; later injections reuse them.
   */
  @Override
  public void inject(CardContentActivity contentActivity) {
    cardContentActivityMembersInjector.injectMembers(contentActivity);
  }

  /**
   * Injecting here builds the cached FirstLanguageSelectionPresenter, and through it the shared
   * LocaleDownloader, on first use.
   */
  @Override
  public void inject(FirstLanguageSelectionActivity activity) {
    firstLanguageSelectionActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Every DeckFragment shares the presenter but takes its adapter from the uncached factory.
   */
  @Override
  public void inject(DeckFragment deckFragment) {
    deckFragmentMembersInjector.injectMembers(deckFragment);
  }

  /**
   * Both the presenter and the adapter come from uncached providers.
   */
  @Override
  public void inject(CornerstoneFragment cornerstoneFragment) {
    cornerstoneFragmentMembersInjector.injectMembers(cornerstoneFragment);
  }

  /**
   * Also fills the fragment's dialog navigator.
   */
  @Override
  public void inject(MainSettingsFragment mainSettingsFragment) {
    mainSettingsFragmentMembersInjector.injectMembers(mainSettingsFragment);
  }

  /**
   * The fragment receives the cached NavCategoryPresenter.
   */
  @Override
  public void inject(NavCategoryFragment categoryFragment) {
    navCategoryFragmentMembersInjector.injectMembers(categoryFragment);
  }

  /**
   * Shared presenter, adapter from its uncached factory.
   */
  @Override
  public void inject(NavCategoryListFragment categoryListFragment) {
    navCategoryListFragmentMembersInjector.injectMembers(categoryListFragment);
  }

  /**
   * Shared presenter, adapter from its uncached factory.
   */
  @Override
  public void inject(NavSubTaskFragment subTaskFragment) {
    navSubTaskFragmentMembersInjector.injectMembers(subTaskFragment);
  }

  /**
   * Fills the dialog navigator and the cached FeedbackPresenter.
   */
  @Override
  public void inject(FeedbackDialogFragment feedbackDialogFragment) {
    feedbackDialogFragmentMembersInjector.injectMembers(feedbackDialogFragment);
  }

  /**
   * Fills only the dialog navigator.
   */
  @Override
  public void inject(FeedbackOptionFragment feedbackOptionFragment) {
    feedbackOptionFragmentMembersInjector.injectMembers(feedbackOptionFragment);
  }

  /**
   * Fills the pager adapter, the cached presenter and the cached Activity.
   */
  @Override
  public void inject(StudyModeFragment studyModeFragment) {
    studyModeFragmentMembersInjector.injectMembers(studyModeFragment);
  }

  /**
   * Fills the cached OptionsPresenter.
   */
  @Override
  public void inject(OptionsDialogFragment optionsDialogFragment) {
    optionsDialogFragmentMembersInjector.injectMembers(optionsDialogFragment);
  }

  /**
   * Fills the cached SearchPresenter and the Activity.
   */
  @Override
  public void inject(SearchTabFragment searchFragment) {
    searchTabFragmentMembersInjector.injectMembers(searchFragment);
  }

  /**
   * Draws its adapter from the same tabAdapterProvider as the phrases tab.
   */
  @Override
  public void inject(WordsTabFragment wordsTabFragment) {
    wordsTabFragmentMembersInjector.injectMembers(wordsTabFragment);
  }

  /**
   * Draws its adapter from the same tabAdapterProvider as the words tab.
   */
  @Override
  public void inject(PhrasesTabFragment phrasesTabFragment) {
    phrasesTabFragmentMembersInjector.injectMembers(phrasesTabFragment);
  }
  
  /**
   * Fills the dialog navigator and the cached AudioSettingsPresenter.
   */
  @Override
  public void inject(AudioSettingsFragment audioSettingsFragment) {
    audioSettingsFragmentMembersInjector.injectMembers(audioSettingsFragment);
  }

  /**
   * Fills navigator, presenter, adapter and InternetConnectivity.
   */
  @Override
  public void inject(AvailableLanguageFragment availableLanguageFragment) {
    availableLanguageFragmentMembersInjector.injectMembers(availableLanguageFragment);
  }

  /**
   * Fills only the dialog navigator.
   */
  @Override
  public void inject(AboutFragment aboutFragment) {
    aboutFragmentMembersInjector.injectMembers(aboutFragment);
  }

  /**
   * Fills only the dialog navigator.
   */
  @Override
  public void inject(AcknowledgementFragment acknowledgementFragment) {
    acknowledgementFragmentMembersInjector.injectMembers(acknowledgementFragment);
  }

  /**
   * Fills navigator, cached presenter and uncached LocaleAdapter.
   */
  @Override
  public void inject(LocaleSelectionFragment languageSelectionFragment) {
    localeSelectionFragmentMembersInjector.injectMembers(languageSelectionFragment);
  }

  /**
   * Fills navigator, cached presenter and inflater.
   */
  @Override
  public void inject(DownloadLanguageFragment fragment) {
    downloadLanguageFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills navigator, cached presenter, uncached adapter and inflater.
   */
  @Override
  public void inject(ManageLanguagePairFragment fragment) {
    manageLanguagePairFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Uses the injector wired in initialize2.
   */
  @Override
  public void inject(StudyFragment fragment) {
    studyFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The same player the adapters built by this component hold, created on the first get() if none
   * has been built yet.
   */
  @Override
  public AudioPlayer audioPlayer() {
    return audioPlayerProvider.get();
  }

  /**
   * Fluent builder: setters reject null and return this, and build() validates the state before
   * constructing the component.
   */
  public static final class Builder {
    /**
     * Required; build() throws if it is still null.
     */
    private ActivityModule activityModule;

    /**
     * Optional; build() creates a default with the no-argument constructor when none was set.
     */
    private UseCaseModule useCaseModule;

    /**
     * Required; every adapter factory in initialize copies this reference.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private so that builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * With builder().activityModule(m).applicationComponent(c).build(), useCaseModule is defaulted
     * and a new component is returned; leaving out applicationComponent throws
     * IllegalStateException naming that class. The default is stored in the builder, so a second
     * build() on the same builder reuses that UseCaseModule but creates fresh cached instances.
     */
    public UseCaseComponent build() {
      // Checked first, so a builder missing both required parts reports ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (useCaseModule == null) {
        // Filled in only when the caller set nothing; an explicitly set module is kept.
        this.useCaseModule = new UseCaseModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Every field the constructor reads has been checked or defaulted by this point.
      return new DaggerUseCaseComponent(this);
    }

    /**
     * Throws NullPointerException for null. Calling it again replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(
          activityModule);
      return this;
    }

    /**
     * Null is rejected here even though build() would otherwise create a default module.
     */
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(
          useCaseModule);
      return this;
    }

    /**
     * Throws NullPointerException for null; a later call replaces the earlier component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
  
}
