package mtc.android.drill.net;

/**
 * Reported to the downloaders' listeners when a download is asked for while the device has no
 * network connection.
 */
public class ConnectivityErrorException extends Exception {

    /**
     * Always the same fixed message, with no cause and no custom text.
     */
    public ConnectivityErrorException() {
        super("No network connection");
    }
}
