package mtc.android.drill.view.container.screen;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import mtc.android.drill.R;

/**
 * A screen with a toolbar as the action bar, a start-side drawer holding the navigation and a
 * frame for the screen's content.
 */
public class ScreenContainerImpl implements ScreenContainer {
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    public ViewGroup bind(AppCompatActivity activity) {
        // Replaces the activity's whole content view, so this should run once per activity.
        activity.setContentView(R.layout.screen_container);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        // Shows the theme's up arrow before the toggle is made, so the toggle keeps it for the
        // screens that turn the drawer indicator into a back arrow.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        // Registered as a drawer listener, the toggle animates its indicator as the drawer slides.
        drawerLayout.addDrawerListener(drawerToggle);
        // Matches the indicator to the drawer's current open or closed state, for example after a
        // restore.
        drawerToggle.syncState();
        return (ViewGroup) activity.findViewById(R.id.screen_content);
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        // This is null until bind has run.
        return drawerLayout;
    }

    @Override
    public ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }
}
