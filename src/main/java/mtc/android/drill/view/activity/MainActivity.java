package mtc.android.drill.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.DaggerMainActivityComponent;
import mtc.android.drill.presenter.MainPresenter;
import mtc.android.drill.view.MainView;

/**
 * The launcher: sends a signed-in user on to the cards and offers sign-in to anyone else.
 */
public class MainActivity extends BaseActivity implements MainView {

    /** True until the first launch has been marked done in the "FIRST" preferences file. */
    public static boolean firsttime;
    /** When the first launch was marked done; 0 before that. */
    public static long time;
    /** Whether the user has been through the rating prompt. */
    public static boolean rated;

    @Inject
    MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // By the time this returns, the layout is set, the views are bound and navigator is
        // injected, but presenter is still null.
        super.onCreate(savedInstanceState);
        // These statics are shared across the process and read again on every onCreate. A missing
        // file gives true, 0 and false.
        SharedPreferences prefs = getSharedPreferences("FIRST", MODE_PRIVATE);
        firsttime = prefs.getBoolean("FIRST", true);
        time = prefs.getLong("TIME", 0);
        rated = prefs.getBoolean("RATED", false);

        // This component injects navigator again along with presenter, so the base class cannot
        // use presenter while it runs.
        DaggerMainActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        // The view is set before initialize(), so any callback made during initialization has a
        // view to reach.
        presenter.setView(this);
        presenter.initialize();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy, while the activity is still whole.
        presenter.destroy();
        super.onDestroy();
    }

    @NonNull
    @Override
    protected Integer getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void navigateToFirstLanguageSelection() {
        navigator.navigateToFirstLanguageSelection(this);
    }

    @Override
    public void navigateToCardContent() {
        navigator.navigateToCardContent(this);
    }

    @Override
    public void enableLogin() {
        // The view's visibility and its click listener are set only here.
        View login = findViewById(R.id.login);
        login.setVisibility(View.VISIBLE);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.navigateToLogin(MainActivity.this);
            }
        });
    }
}
