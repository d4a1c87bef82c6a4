/*
 * Feeds screen zones computed from camera sizes to an observer, acting as a safe render area
 * processor attached to a source. getScheduler attaches this controller and returns a Disposable
 * for that attachment. connectInput links each supplied input to the camera size stream and
 * returns a Closeable wrapping that subscription.
 */
package app.lens;

import com.belrorix.camerakit.SafeRenderAreaProcessor;
import com.belrorix.camerakit.Source;

import java.io.Closeable;

public final class SafeRenderAreaController implements SafeRenderAreaProcessor, LensSource {

    public final Source<SafeRenderAreaProcessor> safeRenderAreaProcessorSource;

    @Override
    public Disposable getScheduler() {
        // Each call attaches this controller again and wraps the returned handle as a Disposable.
        return CloseableUtilsKt.toDisposable(safeRenderAreaProcessorSource.attach(this));
    }

    @Override
    public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    public final Observable2<CameraSize> cameraSizeProperties;
    public final Observer3<ScreenZone> screenZoneObserver;

    public SafeRenderAreaController(Source<SafeRenderAreaProcessor> safeRenderAreaProcessorSource,
                                    Observable2<CameraSize> cameraSizeProperties,
                                    Observer3<ScreenZone> screenZoneObserver) {
        super();
        Preconditions6.checkNotNullParameter(safeRenderAreaProcessorSource, "safeRenderAreaProcessorSource");
        Preconditions6.checkNotNullParameter(cameraSizeProperties, "cameraSizeProperties");
        Preconditions6.checkNotNullParameter(screenZoneObserver, "screenZoneObserver");
        this.safeRenderAreaProcessorSource = safeRenderAreaProcessorSource;
        this.cameraSizeProperties = cameraSizeProperties;
        this.screenZoneObserver = screenZoneObserver;
    }

    @Override
    public Closeable connectInput(SafeRenderAreaProcessor.Input input) {
        Preconditions6.checkNotNullParameter(input, "input");
        // distinctUntilChanged skips repeated equal sizes, and switchMap drops the zones of the
        // previous size once a new one arrives, so only the latest size drives the output.
        Observable2 screenZones = this.cameraSizeProperties.distinctUntilChanged().switchMap(new CameraSizeMapper<>(input));
        SafeSubscriber2 subscriber = new SafeSubscriber2<>(this.screenZoneObserver);
        // The subscription starts here, before connectInput returns.
        screenZones.subscribe(subscriber);
        Preconditions6.checkNotNullExpressionValue(subscriber, "cameraSizeProperties\n   \u2026rver(screenZoneObserver))");
        return CloseableUtilsKt.toCloseable(subscriber);
    }
}
