package mtc.android.drill.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import mtc.android.drill.R;

/**
 * The app's error and warning dialogs. Each one is shown on the given activity, which must use an
 * AppCompat theme.
 */
public class ErrorDialogs {

    /**
     * Choice made in a dialog that offers OK and Cancel.
     */
    public interface OnErrorDialogListenerWithOptions {
        void onOkClick();

        /**
         * Called only for the Cancel button. Back and a tap outside the dialog reach onDismiss
         * alone.
         */
        void onCancelClick();

        /**
         * Called whenever the dialog goes away, after either button too.
         */
        void onDismiss();
    }

    private ErrorDialogs() {
    }

    /**
     * Low-storage warning that still lets the download go ahead: OK continues, Cancel does not.
     */
    public static void showInsufficientStorageWarning(Activity activity,
            final OnErrorDialogListenerWithOptions listener) {
        // The listener must be non-null. It is used only after show(), from either button and from
        // the dismiss, so a null would fail then and not here.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.error_storage_warning_title)
                .setMessage(R.string.error_storage_warning_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the listener is called here. The dialog closes by itself after a
                        // button click, and that close fires onDismiss.
                        listener.onOkClick();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelClick();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onDismiss();
                    }
                })
                .show();
    }

    /**
     * The audio of a language pair could not be stored.
     */
    public static void showInsufficientStorageError(Activity activity) {
        show(activity, R.string.error_storage_title, R.string.error_storage_message);
    }

    /**
     * A language pair download is refused for lack of free storage.
     */
    public static void showInsufficientStorageForLanguagePairDownloadError(Activity activity) {
        show(activity, R.string.error_storage_title, R.string.error_storage_language_pair_message);
    }

    public static void showInternetConnectionError(Activity activity) {
        show(activity, R.string.error_internet_connection_title,
                R.string.error_internet_connection_message);
    }

    /**
     * The list of available language pairs could not be loaded.
     */
    public static void showLanguagePairNetworkError(Activity activity) {
        show(activity, R.string.error_language_pairs_title, R.string.error_language_pairs_message);
    }

    /**
     * The download of a language pair failed.
     */
    public static void showDownloadLanguagePairNetworkError(Activity activity) {
        show(activity, R.string.error_download_language_pair_title,
                R.string.error_download_language_pair_message);
    }

    /**
     * The same OK-only dialog as show(), but it takes plain strings instead of resource ids.
     */
    public static void showError(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The null click listener means OK only closes the dialog.
     */
    private static void show(Activity activity, @StringRes int title, @StringRes int message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
