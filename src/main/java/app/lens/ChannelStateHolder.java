package app.lens;

import com.belrorix.camerakit.internal.ConnectivityState;
import java.util.ArrayList;
import java.util.Iterator;

public final class ChannelStateHolder {
    public volatile ConnectivityState state = ConnectivityState.IDLE;
    public ArrayList<StateChangeListener> pendingListeners = new ArrayList<>();

    public final void setState(ConnectivityState newState) {
        ArgumentChecks.checkNotNull(newState, "newState");
        if (this.state != newState && this.state != ConnectivityState.SHUTDOWN) {
            this.state = newState;
            if (!this.pendingListeners.isEmpty()) {
                ArrayList<StateChangeListener> listeners = this.pendingListeners;
                this.pendingListeners = new ArrayList<>();
                Iterator<StateChangeListener> it = listeners.iterator();
                if (it.hasNext()) {
                    it.next();
                    // Notifying a pending listener is not supported and fails.
                    throw null;
                }
            }
        }
    }
}
