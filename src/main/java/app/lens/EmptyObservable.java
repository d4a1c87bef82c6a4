/*
 * Singleton observable that delivers EmptySignal.INSTANCE through onNext on each subscription and
 * signals nothing else.
 */
package app.lens;

import com.belrorix.camerakit.internal.EmptySignal;

public final class EmptyObservable extends FloatValue<Object> {

    public static final FloatValue<Object> INSTANCE = new EmptyObservable();

    @Override
    public void subscribeActual(ResultObserver<? super Object> resultObserver) {
        resultObserver.onNext(EmptySignal.INSTANCE);
    }
}
