/*
 * Bridges location updates into a stream: subscribing asks the provider's resolver for updates at
 * the interval taken from clock and feeds each one to the emitter.
 */
package app.lens;

import android.location.Location;

import com.belrorix.camerakit.LocationProcessor;
import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.SafeObserver;

import java.util.concurrent.TimeUnit;

public final class LocationSource<T> implements ThrowingConsumer<Location> {

    public final LensLoadFlatMap provider;
    public final AbstractSessionEvent clock;

    @Override
    public final void subscribe(TypedStream<Location> emitter) {
        // clock must be a StartUpdating or the cast throws; its updateIntervalMillis is passed
        // with milliseconds as the unit.
        Disposable locationDisposable = CloseableUtilsKt.toDisposable(provider.resolver.requestUpdates(new LocationProcessor.Input.TrackingRequirements(((StartUpdating) clock).updateIntervalMillis, TimeUnit.MILLISECONDS), new LocationEmitterConsumer<>(emitter)));
        // The request handle is stored on the emitter through DisposableHelper.set, which needs
        // the emitter to be a SafeObserver.
        DisposableHelper.set((SafeObserver) emitter, locationDisposable);
    }

    public LocationSource(LensLoadFlatMap provider, AbstractSessionEvent clock) {
        this.provider = provider;
        this.clock = clock;
    }
}
