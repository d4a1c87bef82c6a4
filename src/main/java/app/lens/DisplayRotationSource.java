/*
 * Adapts the device motion tracker's display rotation stream to the DisplayRotationProvider
 * callback interface, mapping each value through RotationMapper first.
 */
package app.lens;

import android.view.Display;

import com.looksery.sdk.DisplayRotationProvider;

import java.io.Closeable;

public final class DisplayRotationSource implements DisplayRotationProvider {
    public final DeviceMotionTrackerProvider provider;

    public DisplayRotationSource(DeviceMotionTrackerProvider provider2) {
        this.provider = provider2;
    }

    @Override
    public final Closeable subscribeToRotationUpdates(DisplayRotationListener displayRotationListener) {
        Observable rotations = this.provider.displayRotationDegrees.map(RotationMapper.INSTANCE);
        Display display = DisplayExtensionsKt.defaultDisplayOrNull(this.provider.context);
        // The current default display rotation is emitted first, or 0 when no display is
        // available. Errors go to Functions.ERROR_CONSUMER, and the returned Closeable wraps the
        // subscription's Disposable.
        return new ConnectionCloser(rotations.startWith(display != null ? display.getRotation() : 0).subscribe(new RotationConsumer<>(displayRotationListener), Functions.ERROR_CONSUMER, Functions.EMPTY_TASK, Functions.NOOP_CONSUMER));
    }
}
