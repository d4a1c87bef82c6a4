package app.lens;

import com.belrorix.camerakit.internal.TrackInfo;

public final class PendingState {
    public TypedMarker4<?> pending;
    public TrackInfo callback;
    public boolean started = false;

    public void reset() {
        started = false;
        pending = null;
        callback = null;
    }
}
