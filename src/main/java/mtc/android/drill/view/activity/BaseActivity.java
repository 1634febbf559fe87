/*
 * Sets up each activity in a fixed order in onCreate: inject, inflate, then bind. A subclass that
 * calls super.onCreate first can therefore use the navigator and bound views afterwards. The other
 * helpers each commit a single fragment transaction on the support fragment manager.
 */
package mtc.android.drill.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import butterknife.ButterKnife;

import mtc.android.drill.DrillApplication;
import mtc.android.drill.di.components.ApplicationComponent;
import mtc.android.drill.di.modules.ActivityModule;
import mtc.android.drill.navigation.ActivityNavigator;

/**
 * Base of every activity: injects the navigator, sets the content layout, binds its views and
 * adds, shows and hides fragments.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    ActivityNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before inflation, so navigator is set before any view code runs. This
        // uses the application component only. Subclass fields are filled later by the subclass's
        // own component, as MainActivity does.
        getApplicationComponent().inject(this);
        inflateContentView();
        // Binding must follow setContentView, because ButterKnife looks up views in the layout
        // just inflated.
        ButterKnife.bind(this);
    }

    /**
     * The returned layout id is passed to setContentView by inflateContentView, which subclasses
     * may override to set their content another way.
     */
    @NonNull
    protected abstract Integer getContentLayout();

    protected void inflateContentView() {
        setContentView(getContentLayout());
    }

    public ActivityNavigator getNavigator() {
        return navigator;
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((DrillApplication) getApplication()).getApplicationComponent();
    }

    /**
     * Builds a new module around this activity on every call. MainActivity passes it when building
     * its own component.
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    public void addFragment(int containerViewId, Fragment fragment) {
        // Each helper uses commit(), which throws IllegalStateException if called after the
        // activity has saved its state.
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commit();
    }

    public void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    public void showFragmentWithAnimation(Fragment fragment, int enterAnim, int exitAnim) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enterAnim, exitAnim)
                .show(fragment)
                .commit();
    }
}
