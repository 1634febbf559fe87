/*
 * Declares a single onBackPressed callback for objects that react to the back key.
 */
package mtc.android.drill.view.activity;

public interface OnBackPressedListener {
    void onBackPressed();
}
