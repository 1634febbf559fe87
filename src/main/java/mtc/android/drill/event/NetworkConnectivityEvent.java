package mtc.android.drill.event;

/**
 * A mutable-free holder for a single connectivity flag.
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
