package app.lens;

import com.belrorix.camerakit.internal.vq8;
import app.lens.xn5;

public final class ResultToObservable<T, R> implements xn5 {

    public static final ResultToObservable INSTANCE = new ResultToObservable<>();

    @Override
    public Object a(Object o) {
        AbstractSessionBase2 result = (AbstractSessionBase2) o;
        final Observable2 observable;

        if (result instanceof LensSuccess) {
            final LensSuccess successResult = (LensSuccess) result;
            observable = Observable2.just(
                    RequestConfig.create(successResult.lens, successResult.uri, null, 2, null)
            );
        } else if (result instanceof FailedLensState) {
            observable = EmptyObservable3.EMPTY;
        } else {
            throw new vq8();
        }

        return observable;
    }
}
