/*
 * Turns each incoming result into an observable. A SuccessResult switches to the snappables use
 * case output, mapped through ResultToBooleanMapper with the fixed nh1.m mapping. Every other
 * result gives the shared empty observable.
 */
package app.lens;

public final class HideCarouselMapper<T, R> implements Function {

    public final OutputPipe snappablesUseCase;

    @Override
    public Object apply(Object o) {
        DefaultBase3 result = (DefaultBase3) o;
        Preconditions.checkParameterIsNotNull(result, "result");
        if (result instanceof SuccessResult) {
            // The output stream is fetched anew for each success result rather than being cached.
            Observable output = this.snappablesUseCase.output();
            com.belrorix.camerakit.internal.nh1 mapping = com.belrorix.camerakit.internal.nh1.m;
            Observable mapped = output.map(new ResultToBooleanMapper(mapping));
            Preconditions.checkExpressionValueIsNotNull(mapped, "snappablesUseCase.output…_RESULT_TO_HIDE_CAROUSEL)");
            return mapped;
        } else {
            return EmptyObservable3.EMPTY;
        }
    }

    public HideCarouselMapper(CameraScreenBinder cameraScreen, Observable cameraZoomChanged, LensEventSource6 lensOverlayEventSource, OutputTransformer outputFilter, OutputPipe snappablesUseCase, Observable snappableObservable) {
        this.snappablesUseCase = snappablesUseCase;
    }
}
