/*
 * Declares a supplier of the click listener for a toolbar's navigation button.
 */
package mtc.android.drill.view.activity;

import android.view.View;

public interface ToolbarNavigationClickListener {
    View.OnClickListener onToolbarNavigationClickListener();
}
