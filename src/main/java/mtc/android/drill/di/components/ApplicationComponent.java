/*
 * Singleton-scoped Dagger graph assembled from ApplicationModule and ServiceModule, built in the
 * application's onCreate. A component that depends on this one sees only the bindings exposed by
 * these provision methods, so a shared object that activity-scoped code needs must be listed here
 * as well as bound in a module.
 */
package mtc.android.drill.di.components;

import android.content.Context;
import android.view.LayoutInflater;

import javax.inject.Singleton;

import dagger.Component;

import mtc.android.drill.data.cache.DisplayCache;
import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.RomanizationCache;
import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.data.cache.ViewCache;
import mtc.android.drill.di.modules.ApplicationModule;
import mtc.android.drill.di.modules.ServiceModule;
import mtc.android.drill.domain.executor.PostExecutionThread;
import mtc.android.drill.domain.repository.AudioResourcesRepository;
import mtc.android.drill.domain.repository.FeedbackRepository;
import mtc.android.drill.domain.repository.LocaleRepository;
import mtc.android.drill.domain.repository.SettingsRepository;
import mtc.android.drill.domain.repository.TranslationRepository;
import mtc.android.drill.domain.repository.UserRepository;
import mtc.android.drill.mapper.LocaleModelMapper;
import mtc.android.drill.navigation.ActivityNavigator;
import mtc.android.drill.view.activity.BaseActivity;

import rx.Scheduler;

/**
 * Application-wide graph; the activity components depend on what it exposes.
 */
@Singleton
@Component(modules = {ApplicationModule.class, ServiceModule.class})
public interface ApplicationComponent {
    // Injects only fields declared on BaseActivity and its superclasses; fields added by a
    // subclass are not filled through this method.
    void inject(BaseActivity activity);

    Context context();

    ActivityNavigator navigator();

    LayoutInflater inflater();

    // A plain Scheduler, separate from PostExecutionThread; the pair matches the subscribe-on
    // scheduler and result thread that UseCase's constructor takes.
    Scheduler subscriberScheduler();

    PostExecutionThread postExecutionThread();

    SettingsCache settingsCache();

    OptionsCache optionsCache();

    ViewCache viewCache();

    DisplayCache displayCache();

    UserCache userCache();

    RomanizationCache romanizationCache();

    // TranslationRepository and UserRepository are bound to data-layer classes by
    // ApplicationModule, as its factories show.
    TranslationRepository translationRepository();

    LocaleRepository localeRepository();

    LocaleModelMapper localeModelMapper();

    AudioResourcesRepository audioResourcesRepository();

    UserRepository userRepository();

    FeedbackRepository feedbackRepository();

    SettingsRepository settingsRepository();
}
