package app.lens;

import com.belrorix.camerakit.internal.EmptySubscription;
import com.belrorix.camerakit.internal.ScalarSubscription;

import java.util.concurrent.Callable;

public abstract class CallableFlatMapHelper {

    public static <T, R> boolean tryFlatMapCallable(Subscribable<T> source, ResultObserver<? super R> s, Mapper2<? super T, ? extends Subscribable<? extends R>> mapper) {
        if (source instanceof Callable) {
            Object obj;
            try {
                obj = ((Callable) source).call();
            } catch (Throwable e) {
                ErrorPlugins.report(e);
                s.onSubscribe(EmptySubscription.INSTANCE);
                s.onError(e);
                return true;
            }
            if (obj == null) {
                s.onSubscribe(EmptySubscription.INSTANCE);
                s.onComplete();
                return true;
            }
            Subscribable mapped;
            try {
                mapped = Preconditions.checkNotNull(mapper.apply((T) obj), "The mapper returned a null Publisher");
            } catch (Throwable e) {
                ErrorPlugins.report(e);
                s.onSubscribe(EmptySubscription.INSTANCE);
                s.onError(e);
                return true;
            }
            if (mapped instanceof Callable) {
                Object call;
                try {
                    call = ((Callable) mapped).call();
                } catch (Throwable e) {
                    ErrorPlugins.report(e);
                    s.onSubscribe(EmptySubscription.INSTANCE);
                    s.onError(e);
                    return true;
                }
                if (call == null) {
                    s.onSubscribe(EmptySubscription.INSTANCE);
                    s.onComplete();
                    return true;
                }
                s.onSubscribe(new ScalarSubscription(s, call));
            } else {
                mapped.subscribe(s);
            }
            return true;
        }
        return false;
    }

}
