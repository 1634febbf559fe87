/*
 * Dagger graph for one activity, resting on the application component and ActivityModule; it fills
 * BaseDialogFragment's injected fields and hands out the activity and its navigators.
 */
package mtc.android.drill.di.components;

import android.app.Activity;

import dagger.Component;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.di.modules.ActivityModule;
import mtc.android.drill.navigation.CardViewNavigator;
import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.view.fragment.BaseDialogFragment;

/**
 * What every activity component offers: the activity and its navigators.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Injects members declared on BaseDialogFragment and its superclasses, not fields a subclass
     * adds.
     */
    void inject(BaseDialogFragment baseDialogFragment);

    Activity activity();

    FragmentDialogNavigator dialogNavigator();

    CardViewNavigator cardViewNavigator();
}
