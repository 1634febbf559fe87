package mtc.android.drill.net;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.event.NetworkConnectivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells whether the device is online, shows the dialogs for a missing connection and, while the
 * monitor is enabled, posts a {@link NetworkConnectivityEvent} on the default EventBus for every
 * change of connectivity the activity is told of.
 */
public class InternetConnectivity {

    /**
     * The receiver is registered on this activity, so the monitor should be disabled before the
     * activity is destroyed.
     */
    private final Activity activity;

    /**
     * Non-null exactly while the monitor is registered on the activity.
     */
    private BroadcastReceiver connectivityReceiver;

    @Inject
    public InternetConnectivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when there is an active network and it is connected.
     */
    public boolean isConnected() {
        // The service is looked up on every call, so the answer is the network state at that
        // moment. getActiveNetworkInfo gives null when there is no default network.
        ConnectivityManager manager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public boolean isNotConnected() {
        return !isConnected();
    }

    /**
     * Registers (true) or unregisters (false) the connectivity receiver on the activity. Asking for
     * the state the monitor is already in does nothing. The sticky connectivity broadcast that the
     * system replays on registering tells the current state, not a change, and is not reported.
     */
    public void enableNetworkConnectivityMonitor(boolean enable) {
        // The null check stops a second enable from registering a second receiver, which would
        // post every change twice.
        if (enable && connectivityReceiver == null) {
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (isInitialStickyBroadcast()) return;
                    // The event carries the state queried now, not the intent's extras. It is
                    // posted on the thread onReceive runs on, which is the main thread for a
                    // receiver registered on an activity.
                    EventBus.getDefault().post(new NetworkConnectivityEvent(isConnected()));
                }
            };
            activity.registerReceiver(connectivityReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (!enable && connectivityReceiver != null) {
            activity.unregisterReceiver(connectivityReceiver);
            // Clearing the field lets a later enable register again and makes a repeated disable
            // do nothing. Unregistering twice would throw IllegalArgumentException.
            connectivityReceiver = null;
        }
    }

    /**
     * Audio downloads are unfinished and cannot go on without a connection.
     */
    public void displayUpdateFailedDialog() {
        showDialog(R.string.error_update_failed_title, R.string.error_update_failed_message);
    }

    /**
     * The sign-in page cannot be loaded without a connection.
     */
    public void displayCantProceedToLoginDialog() {
        showDialog(R.string.error_internet_connection_title, R.string.error_login_unavailable_message);
    }

    /**
     * A language pair cannot be downloaded without a connection.
     */
    public void displayLanguagePairFailedToDownloadDialog() {
        showDialog(R.string.error_download_language_pair_title,
                R.string.error_language_pair_no_connection_message);
    }

    /**
     * The OK button has no click action and only closes the dialog.
     */
    private void showDialog(@StringRes int title, @StringRes int message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
