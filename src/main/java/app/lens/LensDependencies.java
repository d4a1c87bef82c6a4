/*
 * Holds the dependencies of one lens component: an hx0 feature value, a camera callback, an
 * Android context, storage, and three ji4 providers for an s_2, an IoHandler and a
 * PlaybackController. The constructor stores each value exactly as given, with no null checks, so
 * callers must pass usable values.
 */
package app.lens;

import android.content.Context;
import com.belrorix.camerakit.internal.hx0;
import com.belrorix.camerakit.internal.s_2;

public final class LensDependencies implements LensMarker5 {
    public final hx0 feature;
    public final CameraCallback cameraCallback;
    public final Context context;
    public final Storage storage;
    /**
     * The three dependencies below are held as ji4 providers rather than as instances, so whatever
     * they supply is obtained from the provider, not fixed at construction.
     */
    public final ji4<s_2> serializerProvider;
    public final ji4<IoHandler> ioProvider;
    public final ji4<PlaybackController> playbackControllerProvider;

    public LensDependencies(hx0 feature, CameraCallback cameraCallback, Context context, Storage storage, ji4<s_2> serializerProvider, ji4<IoHandler> ioProvider, ji4<PlaybackController> playbackControllerProvider) {
        this.feature = feature;
        this.cameraCallback = cameraCallback;
        this.context = context;
        this.storage = storage;
        this.serializerProvider = serializerProvider;
        this.ioProvider = ioProvider;
        this.playbackControllerProvider = playbackControllerProvider;
    }
}
