/*
 * Declares the per-activity graph for login: it takes app-wide objects from ApplicationComponent,
 * binds from the three listed modules and adds LoginActivity injection to ActivityComponent.
 */
package mtc.android.drill.di.components;

import dagger.Component;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.di.modules.ActivityModule;
import mtc.android.drill.di.modules.LoginModule;
import mtc.android.drill.di.modules.UseCaseModule;
import mtc.android.drill.view.activity.LoginActivity;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        ActivityModule.class,
        LoginModule.class,
        UseCaseModule.class,
    }
)
public interface LoginComponent extends ActivityComponent {

    void inject(LoginActivity loginActivity);
}
