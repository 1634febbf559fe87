/*
 * Contract for a screen layout that, once bound to an activity, returns a view group and exposes
 * its navigation drawer and drawer toggle.
 */
package mtc.android.drill.view.container.screen;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

public interface ScreenContainer {

    ViewGroup bind(AppCompatActivity activity);

    DrawerLayout getDrawerLayout();

    ActionBarDrawerToggle getDrawerToggle();
}
