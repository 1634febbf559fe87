/*
 * Holds the BaseActivity given at construction and provides it as an Activity plus two navigators
 * built from it; with @PerActivity each binding is created at most once per component.
 */
package mtc.android.drill.di.modules;

import android.app.Activity;

import dagger.Provides;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.navigation.CardViewNavigator;
import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.view.activity.BaseActivity;

/**
 * Bindings that live as long as one activity.
 */
@dagger.Module
public class ActivityModule {
    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return activity;
    }

    @Provides
    @PerActivity
    FragmentDialogNavigator dialogNavigator() {
        // Reads the activity's framework FragmentManager when this binding is first requested.
        return new FragmentDialogNavigator(activity.getFragmentManager());
    }

    @Provides
    @PerActivity
    CardViewNavigator cardViewNavigator() {
        return new CardViewNavigator(activity);
    }
}
