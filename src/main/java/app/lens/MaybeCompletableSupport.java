/*
 * Handles sources that are Callables by calling them synchronously instead of subscribing. A null
 * result completes the observer at once, a non-null result is mapped to an inner source the
 * observer is subscribed to, and a thrown error is reported and sent to onError. Both methods
 * return false when the source is not a Callable, leaving the normal path to the caller.
 */
package app.lens;

import com.belrorix.camerakit.internal.EmptyDisposable;
import com.belrorix.camerakit.internal.SingleSubscriber;

import java.util.concurrent.Callable;

public abstract class MaybeCompletableSupport {

    public static <T, R> boolean subscribeMaybe(Object source,
                                         Mapper2<? super T, ? extends TypedMarker<? extends R>> mapper,
                                         Observer3<? super R> observer) {
        if (source instanceof Callable) {
            @SuppressWarnings("unchecked")
            Callable<T> callable = (Callable<T>) source;
            TypedMarker<? extends R> maybe = null;
            // Anything thrown by call, by the mapper or by the null check lands in the catch
            // below.
            try {
                T v = callable.call();
                if (v != null) {
                    maybe = NullChecks.requireNonNull(mapper.apply(v), "The mapper returned a null MaybeSource");
                }
            } catch (Throwable ex) {
                ErrorReporter.report(ex);
                // onSubscribe is sent before the terminal event, so observers see it first even on
                // failure.
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onError(ex);
                return true;
            }

            // Null only when call returned null; the cast and subscribe below sit outside the try,
            // so their failures propagate to the caller.
            if (maybe == null) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onComplete();
            } else {
                @SuppressWarnings("unchecked")
                SourceObservable5<R> mq = (SourceObservable5<R>) maybe;
                SingleSubscriber<R> componentTracker = new SingleSubscriber<R>(observer);
                mq.subscribe(componentTracker);
            }
            return true;
        }

        return false;
    }

    public static <T> boolean subscribeCompletable(Object source,
                                            Mapper2<? super T, ? extends ExtensionMarker> mapper,
                                            CompletableObserver observer) {
        if (source instanceof Callable) {
            @SuppressWarnings("unchecked")
            Callable<T> callable = (Callable<T>) source;
            ExtensionMarker completable = null;
            try {
                T v = callable.call();
                if (v != null) {
                    completable = NullChecks.requireNonNull(mapper.apply(v),
                            "The mapper returned a null CompletableSource");
                }
            } catch (Throwable ex) {
                ErrorReporter.report(ex);
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onError(ex);
                return true;
            }

            // Null only when call returned null; otherwise the cast to CompletableSourceImpl
            // happens outside the try, so a failed cast propagates instead of reaching onError.
            if (completable == null) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onComplete();
            } else {
                ((CompletableSourceImpl) completable).subscribe(observer);
            }
            return true;
        }

        return false;
    }

}
