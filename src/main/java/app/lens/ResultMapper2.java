/*
 * Chooses an observable for a DefaultBase3 result. An AbstractBaseTask yields the observable held
 * in the activation observer's scheduler value, an AbsentValue yields the empty observable, and
 * any other subtype throws vq8.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ResultMapper2<T, R> implements Mapper2 {

    public final CameraActivationObserver lazyValue;

    @Override
    public Object apply(Object o) {
        DefaultBase3 result = (DefaultBase3) o;
        Observable2 value;
        Preconditions6.checkParameterNotNull(result, "result");
        if (result instanceof AbstractBaseTask) {
            value = (Observable2) lazyValue.scheduler.getValue();
        } else {
            if (!(result instanceof AbsentValue)) {
                throw new vq8();
            }
            value = EmptyObservable3.EMPTY;
        }
        return value;
    }

    public ResultMapper2(CameraActivationObserver activationObserver) {
        lazyValue = activationObserver;
    }
}
