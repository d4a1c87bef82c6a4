package app.lens;

import com.belrorix.camerakit.internal.NetworkReachabilityMonitor;

public class Session2 {
    public Session2(NetworkReachabilityMonitor monitor) {
    }

    public Session2(NetworkReachabilityMonitor monitor, SessionConfig config) {
        this(monitor);
    }

    public void close() {
        // Only acquires and releases this object's monitor.
        synchronized (this) {
        }
    }
}
