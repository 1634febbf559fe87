/*
 * Supplies application-wide bindings: the application as Context, a navigator, an inflater, an IO
 * scheduler, shared preferences and a files-directory path. It also maps each cache and repository
 * interface to a preference-backed or data-layer implementation. Every method is @Singleton, so
 * the component hands out one instance per binding for its lifetime. Most methods receive a
 * concrete class as a parameter and return it unchanged; this lets the graph satisfy the interface
 * with an implementation it already knows how to build. The path String is qualified with
 * @Named("filesDir") so it cannot clash with other String bindings.
 */
package mtc.android.drill.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;

import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import mtc.android.drill.DrillApplication;
import mtc.android.drill.UIThread;
import mtc.android.drill.data.cache.DisplayCache;
import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.RomanizationCache;
import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.data.cache.ViewCache;
import mtc.android.drill.data.cache.datasource.PrefDisplayCache;
import mtc.android.drill.data.cache.datasource.PrefOptionsCache;
import mtc.android.drill.data.cache.datasource.PrefRomanizationCache;
import mtc.android.drill.data.cache.datasource.PrefSettingsCache;
import mtc.android.drill.data.cache.datasource.PrefViewCache;
import mtc.android.drill.data.cache.datasource.PreferenceUserCache;
import mtc.android.drill.data.repository.datasource.AudioResourcesDataRepository;
import mtc.android.drill.data.repository.datasource.FeedbackDataRepository;
import mtc.android.drill.data.repository.datasource.LocaleDataRepository;
import mtc.android.drill.data.repository.datasource.SettingsDataRepository;
import mtc.android.drill.data.repository.datasource.TranslationsDataRepository;
import mtc.android.drill.data.repository.datasource.UserDataRepository;
import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.AudioResourcesRepository;
import mtc.android.drill.domain.repository.FeedbackRepository;
import mtc.android.drill.domain.repository.LocaleRepository;
import mtc.android.drill.domain.repository.SettingsRepository;
import mtc.android.drill.domain.repository.TranslationRepository;
import mtc.android.drill.domain.repository.UserRepository;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.navigation.ActivityNavigator;

import rx.Scheduler;
import rx.schedulers.Schedulers;

@dagger.Module
public class ApplicationModule {
    /**
     * The application instance behind the Context, inflater, preferences and files-directory
     * bindings. It is set once, in the constructor.
     */
    private final DrillApplication application;

    public ApplicationModule(DrillApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        // Exposed as Context, so consumers get the application context, which lives as long as the
        // process rather than any single activity.
        return this.application;
    }

    @Provides
    @Singleton
    ActivityNavigator navigator() {
        // Created directly with no arguments. Because of @Singleton, every injection site shares
        // this one navigator.
        return new ActivityNavigator();
    }

    @Provides
    @Singleton
    LayoutInflater provideLayoutInflater() {
        // Built from the application rather than from an activity, giving one inflater shared
        // across the whole app.
        return LayoutInflater.from(application);
    }

    @Provides
    @Singleton
    Scheduler provideOnSubscribeScheduler() {
        // Exposed as a plain Scheduler with no qualifier, so any unqualified Scheduler injection
        // receives RxJava's io() scheduler, which is meant for blocking work.
        return Schedulers.io();
    }

    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread(UIThread uiThread) {
        // Binds the PostExecutionThread interface to UIThread. The graph builds the UIThread, and
        // this method only narrows its type.
        return uiThread;
    }

    @Provides
    @Singleton
    SettingsCache provideSettingsCache(PrefSettingsCache cache) {
        return cache;
    }

    @Provides
    @Singleton
    OptionsCache provideOptionsCache(PrefOptionsCache cache) {
        return cache;
    }

    @Provides
    @Singleton
    RomanizationCache provideRomanizationCache(PrefRomanizationCache cache) {
        return cache;
    }

    @Provides
    @Singleton
    DisplayCache provideDisplayCache(PrefDisplayCache cache) {
        return cache;
    }

    @Provides
    @Singleton
    ViewCache provideViewCache(PrefViewCache cache) {
        return cache;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences() {
        // Returns the application's default shared preferences, one instance for the component's
        // lifetime.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    AudioPlayer provideAudioPlayer(AudioPlayer audioPlayer) {
        return audioPlayer;
    }

    @Provides
    @Singleton
    TranslationRepository provideTranslationRepository(TranslationsDataRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    LocaleRepository provideLocaleRepository(LocaleDataRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    AudioResourcesRepository provideLocaleAudioRepository(AudioResourcesDataRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    @Named("filesDir")
    String provideFilesDir() {
        // Example: if getFilesDir() gives /a/files, the result is /a/files/Drill/ with a trailing
        // separator, so callers can append a file name directly. The directory itself is not
        // created here.
        return application.getFilesDir().getAbsolutePath() + File.separator + "Drill" + File.separator;
    }

    @Provides
    @Singleton
    UserCache providesUserCache(PreferenceUserCache preferenceUserCache) {
        return preferenceUserCache;
    }

    @Provides
    @Singleton
    UserRepository providesUserRepository(UserDataRepository userDataRepository) {
        return userDataRepository;
    }

    @Provides
    @Singleton
    FeedbackRepository provideFeedbackRepository(FeedbackDataRepository feedbackDataRepository) {
        return feedbackDataRepository;
    }

    @Provides
    @Singleton
    SettingsRepository provideSettingsRepository(SettingsDataRepository settingsDataRepository) {
        return settingsDataRepository;
    }
}
