/*
 * Declares the per-activity graph for the main screen, taking app-wide objects from
 * ApplicationComponent and bindings from two modules, and adds MainActivity injection.
 */
package mtc.android.drill.di.components;

import dagger.Component;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.di.modules.ActivityModule;
import mtc.android.drill.di.modules.UseCaseModule;
import mtc.android.drill.view.activity.MainActivity;

@PerActivity
@Component(
        dependencies = { ApplicationComponent.class },
        modules = { ActivityModule.class, UseCaseModule.class }
)
public interface MainActivityComponent extends ActivityComponent {

    void inject(MainActivity mainActivity);

}
