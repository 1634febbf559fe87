/*
 * Provides the drawer-based navigation frame for activities. inflateContentView binds a
 * ScreenContainerImpl, inflates the subclass layout into the frame it returns, and opens the start
 * drawer while MainActivity.firsttime is set. closeNavigationDrawer either closes an open drawer
 * or, during that first launch, records in the "FIRST" preferences that the first launch is done
 * and clears the flag. setActionBarAsBackButton swaps the drawer indicator for a back action
 * handled by a listener, and onBackPressed sends the back key to that same listener when one is
 * set. screenContainer must be bound by inflateContentView before any drawer method runs, since
 * each of them reads its drawer layout.
 */
package mtc.android.drill.view.activity;

import android.content.SharedPreferences;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;

import mtc.android.drill.view.container.screen.ScreenContainer;
import mtc.android.drill.view.container.screen.ScreenContainerImpl;

import timber.log.Timber;

public abstract class NavigationActivity extends BaseActivity {
    private static final String TAG = "NavigationActivity";
    /**
     * Created and bound in inflateContentView; every drawer method dereferences it, so it is null
     * until then.
     */
    protected ScreenContainer screenContainer;
    private OnToolbarNavigationListener toolbarNavigationListener;

    @Override
    protected void inflateContentView() {
        // The container is bound first because the frame it returns is the parent that the content
        // layout is inflated into.
        screenContainer = createScreenContainer();
        ViewGroup mainFrame = screenContainer.bind(this);
        getLayoutInflater().inflate(getContentLayout(), mainFrame);

        // On the first launch the drawer starts open; the first closeNavigationDrawer call then
        // clears the flag instead of closing it.
        if(MainActivity.firsttime){
            screenContainer.getDrawerLayout().openDrawer(Gravity.START);
        }
    }

    protected void closeNavigationDrawer() {
        if(MainActivity.firsttime == false) {
            final DrawerLayout drawer = screenContainer.getDrawerLayout();
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            }
        } else{
            SharedPreferences mPrefs;
            SharedPreferences.Editor mEditor;
            mPrefs =  getSharedPreferences("FIRST", MODE_PRIVATE);
            mEditor = mPrefs.edit();

            // mark the first launch as done and remember when it happened
            mEditor.putBoolean("FIRST", false);
            mEditor.putLong("TIME", new Date().getTime());
            mEditor.apply();

            MainActivity.firsttime = false;
        }
    }

    private ScreenContainer createScreenContainer() {
        return new ScreenContainerImpl();
    }

    protected void lockDrawer() {
        screenContainer.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    protected void unlockDrawer() {
        screenContainer.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    protected void setDefaultHomeButtonAction() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    protected void setActionBarAsBackButton(OnToolbarNavigationListener listener) {
        Log.d(TAG, "setActionBarAsBackButton: dev123");
        toolbarNavigationListener = listener;
        // A null listener brings back the drawer indicator; a non-null one hides it, so the
        // toolbar navigation button's clicks go to the click listener set below.
        boolean drawerIndicatorEnabled = toolbarNavigationListener == null;

        ActionBarDrawerToggle actionBarDrawerToggle = screenContainer.getDrawerToggle();
        actionBarDrawerToggle.setDrawerIndicatorEnabled(drawerIndicatorEnabled);

        actionBarDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a later call with null turns the click into
                // a no-op without replacing this listener.
                if (toolbarNavigationListener != null) {
                    toolbarNavigationListener.onBackButtonClick();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Timber.i("onBackPressed() " + item.toString());
        boolean handled;
        switch (item.getItemId()) {
            // When the home item reaches this method it opens the start drawer rather than going
            // back.
            case android.R.id.home:
                Timber.tag("Drill").i("onOptionsItemSelected home");
                screenContainer.getDrawerLayout().openDrawer(Gravity.START);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // The back key follows the same listener as the toolbar button; without one, an open
        // drawer is closed first and only a second press leaves the screen.
        boolean hasNavigationListener = this.toolbarNavigationListener != null;
        if (hasNavigationListener) {
            this.toolbarNavigationListener.onBackButtonClick();
        } else {
            Timber.i("onBackPressed()");
            DrawerLayout drawer = screenContainer.getDrawerLayout();
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Implemented by screens that take over the toolbar button and back key through
     * setActionBarAsBackButton.
     */
    public interface OnToolbarNavigationListener {
        void onBackButtonClick();
    }
}
