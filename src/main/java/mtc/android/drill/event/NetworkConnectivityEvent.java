package mtc.android.drill.event;

/**
 * An immutable holder for a single connectivity flag.
 */
public class NetworkConnectivityEvent {

    private final boolean isConnected;

    public boolean isConnected() {
        return this.isConnected;
    }

    public NetworkConnectivityEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
