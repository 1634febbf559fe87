/*
 * Hosts the main card screen: it builds a Dagger component, injects a presenter and two
 * navigators, adds three navigation fragments and a card view toolbar, and implements
 * CardContentView so the presenter can drive it. Toolbar events go to the presenter and to
 * CardViewNavigator, and menu items open settings or switch to search. The main layout starts
 * invisible in onCreate and appears only when the presenter calls setMainLayoutVisible. The view
 * is attached to the presenter in onCreate and again in each onResume, the presenter is
 * initialized once the window is attached, and it is paused, resumed and destroyed along with the
 * activity.
 */
package mtc.android.drill.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.HasComponent;
import mtc.android.drill.di.components.DaggerUseCaseComponent;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.model.DisplayPreference;
import mtc.android.drill.model.ViewPreference;
import mtc.android.drill.navigation.CardViewNavigator;
import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.presenter.CardContentPresenter;
import mtc.android.drill.utils.ErrorDialogs;
import mtc.android.drill.view.CardContentView;
import mtc.android.drill.view.card_display_navigation.CardViewToolbar;
import mtc.android.drill.view.fragment.NavCategoryFragment;
import mtc.android.drill.view.fragment.NavCategoryListFragment;
import mtc.android.drill.view.fragment.NavSubTaskFragment;

public class CardContentActivity extends NavigationActivity implements HasComponent<UseCaseComponent>, CardContentView {
    /**
     * Injected by useCaseComponent.inject in initializeInjector; null before that and after
     * onDestroy.
     */
    @Inject
    CardContentPresenter presenter;
    /**
     * Shows the settings dialog and the initial and regular language download dialogs.
     */
    @Inject
    FragmentDialogNavigator dialogNavigator;
    /**
     * Switches the content between the deck, cornerstone, study and search views.
     */
    @Inject
    CardViewNavigator cardViewNavigator;

    /**
     * Bound by CardContentActivity$$ViewBinder; holds the text written by setCardTotal.
     */
    @BindView(R.id.card_total_text)
    TextView cardTotalText;
    /**
     * Visible in exploratory views and gone in the search view.
     */
    @BindView(R.id.header)
    CardView headerLayout;
    /**
     * Root content layout; hidden in onCreate and shown again through setMainLayoutVisible().
     */
    @BindView(R.id.parent_layout)
    ViewGroup parentView;

    /**
     * Built in initializeInjector and returned by getComponent for HasComponent callers.
     */
    UseCaseComponent useCaseComponent;
    /**
     * Created in setUpCardViewToolbar during onCreate; the preference setters and
     * onConfigurationChanged forward to it.
     */
    CardViewToolbar cardViewToolbar;

    /**
     * Intent factory for starting this activity from the given context.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, CardContentActivity.class);
    }

    /**
     * Both error dialogs are delegated to ErrorDialogs with this activity as the context.
     */
    @Override
    public void showInsufficientStorage() {
        ErrorDialogs.showInsufficientStorageError(this);
    }

    @Override
    public void showInternetConnectionError() {
        ErrorDialogs.showInternetConnectionError(this);
    }

    /**
     * Called by the presenter; mirrors the preference in the toolbar.
     */
    @Override
    public void setDisplayPreference(DisplayPreference preference) {
        cardViewToolbar.setDisplayPreference(preference);
    }

    @Override
    public void setViewPreference(ViewPreference preference) {
        cardViewToolbar.setViewPreference(preference);
    }

    @Override
    public void showInitialLanguageDownload() {
        dialogNavigator.showInitialLanguageDownload();
    }

    /**
     * The public form without arguments reveals the content hidden in onCreate.
     */
    @Override
    public void setMainLayoutVisible() {
        setMainLayoutVisible(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setUpContentUI and presenter.setView, which use the injected
        // navigator and presenter.
        initializeInjector();
        // Adds the three drawer fragments; only the category fragment stays visible.
        setUpNavigationUI();
        setUpContentUI();
        setUpCardViewToolbar();
        // Content stays hidden until the presenter calls setMainLayoutVisible().
        setMainLayoutVisible(View.INVISIBLE);
        // Attaches the view early; onResume attaches it again before resume().
        presenter.setView(this);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    private void setMainLayoutVisible(int visibility) {
        parentView.setVisibility(visibility);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes to the toolbar so it can adjust its own views.
        cardViewToolbar.onConfigurationChanged(newConfig);
    }

    private void setUpCardViewToolbar() {
        // Turns toolbar events into presenter calls and content navigation.
        CardViewToolbar.OnCardViewListener listener = new CardViewToolbar.OnCardViewListener() {
            @Override
            public void onDisplayPreference(DisplayPreference pref) {
                presenter.saveDisplayPreference(pref);
            }

            @Override
            public void onViewPreference(ViewPreference pref) {

                // Navigation comes before the preference is saved; a value other than the three
                // checked is still saved but causes no navigation.
                if (pref == ViewPreference.DECK) {
                    cardViewNavigator.navigateToDeck();
                } else if (pref == ViewPreference.CORNERSTONE) {
                    cardViewNavigator.navigateToCornerstone();
                } else if (pref == ViewPreference.STUDY) {
                    cardViewNavigator.navigateToStudy();
                }
                presenter.saveViewPreference(pref);
            }

            @Override
            public void onTriggerShuffle() {
                presenter.triggerShuffleEvent();
            }
        };

        // The toolbar wraps the card_navigation_container view from the inflated layout.
        cardViewToolbar = new CardViewToolbar(findViewById(R.id.card_navigation_container), listener);
    }

    @Override
    public void onAttachedToWindow() {
        // Initialization waits until the window is attached, by which point setView has already
        // run in onCreate.
        super.onAttachedToWindow();
        presenter.initialize();
    }

    private void setUpContentUI() {
        // Navigator callbacks switch the activity's chrome between exploratory mode and search
        // mode.
        cardViewNavigator.setUpViews(new CardViewNavigator.OnNavigationListener() {
            @Override
            public void enterExploratoryView() {
                getSupportActionBar().setTitle(getString(R.string.app_name));
                setActionBarAsBackButton(null);
                setDefaultHomeButtonAction();
                unlockDrawer();
                headerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void enterSearchView() {
                // Locks the drawer, hides the header and makes the home button return to the
                // current exploratory view.
                lockDrawer();
                headerLayout.setVisibility(View.GONE);
                setActionBarAsBackButton(new OnToolbarNavigationListener() {
                    @Override
                    public void onBackButtonClick() {
                        cardViewNavigator.navigateToCurrentExploratoryView();
                    }
                });
            }
        });
    }

    private void navigateStudyMode() {
        cardViewNavigator.navigateToStudy();
    }

    private void navigateSearchMode() {
        cardViewNavigator.navigateToSearch();
    }

    private void navigateFeedback() {
    }

    private void initializeInjector() {
        // Combines the application component with this activity's module; the component must exist
        // before inject runs.
        useCaseComponent = DaggerUseCaseComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build();
        // Populates this activity's @Inject fields.
        useCaseComponent.inject(this);
    }

    /**
     * Supplies the content layout id to NavigationActivity.
     */
    @Override
    @NonNull
    protected Integer getContentLayout() {
        return R.layout.activity_card_content_layout;
    }

    @Override
    protected void onPause() {
        // The superclass pauses first, then the presenter.
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // LoginActivity.languagedownload is a static flag shared between activities; clearing it
        // before showing the dialog means the download dialog appears only on the first resume
        // after the flag was set.
        if (LoginActivity.languagedownload) {
            LoginActivity.languagedownload = false;
            dialogNavigator.showLanguageDownload();
        }
        // Re-attaches this view on every resume, before resume(), so callbacks reach the current
        // instance.
        presenter.setView(this);
        presenter.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the component's audio player before the presenter is destroyed.
        getComponent().audioPlayer().release();
        presenter.destroy();
        // No presenter call may follow onDestroy, because the reference is now null.
        presenter = null;
    }

    /**
     * All three fragments share nav_view_container; the list and sub-task fragments start hidden,
     * so the category fragment is the one shown.
     */
    private void setUpNavigationUI() {
        Fragment category = new NavCategoryFragment();
        Fragment categoryList = new NavCategoryListFragment();
        Fragment subtasks = new NavSubTaskFragment();
        addFragment(R.id.nav_view_container, category);
        addFragment(R.id.nav_view_container, categoryList);
        addFragment(R.id.nav_view_container, subtasks);
        hideFragment(categoryList);
        hideFragment(subtasks);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection stops audio first, even when the item is passed on to the
        // superclass.
        presenter.sendStopAudioPlaybackEvent();

        int id = item.getItemId();

        boolean handled = false;
        // Settings opens a dialog and search switches the content to the search view; other ids
        // fall back to NavigationActivity, and its result is returned.
        if (id == R.id.action_settings) {
            handled = true;
            dialogNavigator.showMainSettings();
        } else if (id == R.id.action_search) {
            handled = true;
            navigateSearchMode();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void setCardTotal(int size) {
        // Example: a size of 12 gives "12 Cards", and a size of 1 gives "1 Cards".
        cardTotalText.setText(String.format("%s Cards", size));
    }

    @Override
    public void startStudyMode() {
        navigateStudyMode();
    }

    @Override
    public void showFeedback() {
        navigateFeedback();
    }

    @Override
    public void closeNavMenu() {
        // Delegates to the drawer-closing method of NavigationActivity.
        closeNavigationDrawer();
    }

    @Override
    public UseCaseComponent getComponent() {
        return useCaseComponent;
    }
}
