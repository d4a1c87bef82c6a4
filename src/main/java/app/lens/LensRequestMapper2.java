/*
 * Maps a lens request to a single-item stream that prefers the lens loader's answer and falls back
 * to lensesSignal.
 */
package app.lens;

import com.belrorix.camerakit.internal.bj0;

public final class LensRequestMapper2<T, R> implements Mapper {
    public final ActivationLensSource cameraSession;

    public final ObservableStream lensesSignal;

    public LensRequestMapper2(ActivationLensSource cameraSession, ObservableStream lensesSignal) {
        this.cameraSession = cameraSession;
        this.lensesSignal = lensesSignal;
    }

    @Override
    public Object apply(Object o) {
        RequestConfig requestConfig = (RequestConfig) o;
        Preconditions6.checkParameterNotNull(requestConfig, "lens");
        // concatWith subscribes to lensesSignal only after the loader stream completes. Because
        // take(1) keeps just the first item overall, lensesSignal reaches the output only if the
        // loader stream completes without emitting.
        return ((ObservableStream) this.cameraSession.component.lensGraph.lensLoader.apply(requestConfig)).map(InstanceOfPredicate2.INSTANCE).distinctUntilChanged().map(new TimestampedBooleanMapper(this)).concatWith(this.lensesSignal).map(new CameraKitFunction(bj0.t)).take(1L);
    }
}
