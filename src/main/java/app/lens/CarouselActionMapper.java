/*
 * Function that turns a carousel Producer result into an Observable of follow-up actions, choosing
 * the stream by the result's concrete type.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class CarouselActionMapper<T, R> implements Function {

    public final CameraScreenBinder carouselState;

    public Object apply(Object o) {
        Producer result = (Producer) o;
        Preconditions6.i(result, "result");
        Observable observable;
        if (result instanceof WithSelectedLens) {
            // A selected lens becomes a single LensRequest for that lens id, labelled "Carousel".
            observable = Observable.just(new LensRequest(((WithSelectedLens) result).lensId, false, 0, 0, "Carousel", 14, null));
        } else if (result instanceof NoSelectionResult) {
            EmptyLensProvider2 lensSource = (EmptyLensProvider2) carouselState.cameraLensSourceUseCase;
            SourceGuard.check(lensSource);
            // With no selection, only the first item produced by LensListMapper's concatMap is
            // kept, then filtered and converted by CarouselMapper2.
            observable = EmptyObservable3.EMPTY.concatMap(LensListMapper.INSTANCE).take(1L).filter(AlwaysTruePredicate.INSTANCE).map(CarouselMapper2.INSTANCE);
        } else if (result instanceof EmptyResult) {
            observable = Observable.just(new IdleState7(0, 0, "Carousel", 3, null));
        } else {
            if (!(result instanceof SourceResult)) {
                // Any Producer that matches none of the four types is rejected by throwing vq8.
                throw new vq8();
            }

            // A SourceResult whose source is "Camera" gives an empty stream; any other source
            // emits NoneState8 once.
            observable = !Preconditions6.f(((SourceResult) result).source, "Camera") ? Observable.just(NoneState8.INSTANCE) : EmptyObservable3.EMPTY;
        }

        return observable;
    }

    public CarouselActionMapper(CameraScreenBinder binder, OutputTransformer transformer, LensEventSource6 eventSource, Observable first, Observable second) {
        super();
        carouselState = binder;
    }
}
