/*
 * On process start, plants Timber's debug tree so log calls produce output, then builds the Dagger
 * application graph from an ApplicationModule holding this application; activities fetch it
 * through getApplicationComponent.
 */
package mtc.android.drill;

import android.app.Application;

import mtc.android.drill.di.components.ApplicationComponent;
import mtc.android.drill.di.components.DaggerApplicationComponent;
import mtc.android.drill.di.modules.ApplicationModule;

import timber.log.Timber;

/**
 * Builds the one application component that every activity's component depends on.
 */
public class DrillApplication extends Application {

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
