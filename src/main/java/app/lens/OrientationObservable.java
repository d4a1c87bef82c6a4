/*
 * Emits device orientation values by attaching a DeviceOrientationListener to the subscriber's
 * emitter. If the listener cannot detect orientation, a() is called on the emitter and nothing is
 * enabled. Otherwise the listener is enabled, and a disposable that disables it is tied to the
 * emitter through z18.b.
 */
package app.lens;

import android.content.Context;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class OrientationObservable<T> implements ThrowingConsumer<Integer> {
    public final Context context;
    public final ParamFunction sensorListenerFactory;

    public OrientationObservable(Context context, ParamFunction sensorListenerFactory) {
        this.context = context;
        this.sensorListenerFactory = sensorListenerFactory;
    }

    @Override
    public final void subscribe(TypedStream<Integer> emitter) {
        Preconditions.checkParameter(emitter, "emitter");
        DeviceOrientationListener listener = new DeviceOrientationListener(this, emitter, this.context);
        // When detection is unsupported, the listener is never enabled. The emitter must be a ce8
        // both here and below, or the casts throw ClassCastException.
        if (!listener.canDetectOrientation()) {
            ((ce8) emitter).a();
            return;
        }
        listener.enable();
        // Disables the listener once the subscription is disposed.
        Disposable teardown = Disposables.fromAction(new DisableTask(listener));
        ce8 safeObserver = (ce8) emitter;
        z18.b(safeObserver, teardown);
    }
}
