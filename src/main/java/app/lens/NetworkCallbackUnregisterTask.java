/*
 * Task that removes the stored network callback from the holder's ConnectivityManager when it
 * runs.
 */
package app.lens;

import android.net.ConnectivityManager;

public final class NetworkCallbackUnregisterTask implements Task {
    public final ConnectivityHolder holder;
    public final NetworkAvailabilityCallback networkCallback;

    public NetworkCallbackUnregisterTask(ConnectivityHolder holder, NetworkAvailabilityCallback networkCallback) {
        this.holder = holder;
        this.networkCallback = networkCallback;
    }

    @Override
    public final void run() {
        ConnectivityManager connectivityManager = this.holder.connectivityManager;
        // The manager is read when the task runs, not when it is built; if the holder has none,
        // the task does nothing and throws nothing.
        if (connectivityManager == null) {
            return;
        }
        connectivityManager.unregisterNetworkCallback(this.networkCallback);
    }
}
