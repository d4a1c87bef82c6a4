package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.ii8;

import java.util.concurrent.Callable;

public abstract class ScalarFlatMapper {

    public static <T, R> boolean subscribeScalar(
            ObservableSource2<T> source,
            Observer3<? super R> observer,
            Function<? super T, ? extends ObservableSource2<? extends R>> mapper
    ) {
        if (!(source instanceof Callable)) return false;

        Object u;
        try {
            u = ((Callable) source).call();
        } catch (Throwable t) {
            FatalErrors.rethrowIfFatal(t);
            observer.onSubscribe(a28.INSTANCE);
            observer.onError(t);
            return true;
        }

        if (u == null) {
            observer.onSubscribe(a28.INSTANCE);
            observer.onComplete();
            return true;
        }

        ObservableSource2<? extends R> p;
        try {
            p = (ObservableSource2<? extends R>) Preconditions.checkNotNull(
                    mapper.apply((T) u),
                    "The mapper returned a null ObservableSource"
            );
        } catch (Throwable t) {
            FatalErrors.rethrowIfFatal(t);
            observer.onSubscribe(a28.INSTANCE);
            observer.onError(t);
            return true;
        }

        if (p instanceof Callable) {
            R w;
            try {
                w = ((Callable<R>) p).call();
            } catch (Throwable t) {
                FatalErrors.rethrowIfFatal(t);
                observer.onSubscribe(a28.INSTANCE);
                observer.onError(t);
                return true;
            }

            if (w == null) {
                observer.onSubscribe(a28.INSTANCE);
                observer.onComplete();
                return true;
            }

            ii8 sd = new ii8<R>(observer, w);
            observer.onSubscribe(sd);
            sd.run();
        } else {
            p.subscribe((Observer3<? super R>) observer);
        }

        return true;
    }
}
