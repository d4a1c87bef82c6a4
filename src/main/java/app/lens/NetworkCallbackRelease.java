/*
 * Task that unregisters a network callback from the monitor's ConnectivityManager when it runs.
 */
package app.lens;

import android.net.ConnectivityManager;

public final class NetworkCallbackRelease implements Task {

    public final NetworkMonitor holder;
    public final NetworkChangeCallback callback;

    @Override
    public final void run() {
        ConnectivityManager manager = this.holder.connectivityManager;
        // The manager is read at run time; if it is null, nothing is unregistered.
        if (manager != null) {
            manager.unregisterNetworkCallback(this.callback);
        }

    }

    public NetworkCallbackRelease(NetworkMonitor holder, NetworkChangeCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

}
