/*
 * Operator whose subscribeActual wraps the downstream observer, mapper and delayErrors flag in a
 * new of8 and subscribes it to the upstream source.
 */
package app.lens;

import com.belrorix.camerakit.internal.of8;

import app.lens.xn5;

public final class LensSwitchOperator<T, R> extends AbstractObservable<T, R> {

    public final xn5<? super T, ? extends TypedMarker<? extends R>> mapper;
    public final boolean delayErrors;

    public LensSwitchOperator(ObservableSource2<T> source, xn5<? super T, ? extends TypedMarker<? extends R>> mapper,
                              boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer3<? super R> observer) {
        this.source.a(new of8<>(observer, mapper, delayErrors));
    }
}
