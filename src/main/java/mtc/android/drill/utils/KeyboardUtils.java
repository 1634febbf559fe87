package mtc.android.drill.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view.
 */
public class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Hides the keyboard of the window the view is attached to.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard even if the user opened it explicitly. A view with no window
        // token, meaning a detached view, has no keyboard to hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Gives the view the focus and shows the keyboard for it; the input method only accepts a
     * request from the focused view.
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        // SHOW_IMPLICIT is a soft request, and the system may ignore it, for example while a
        // hardware keyboard is in use.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
