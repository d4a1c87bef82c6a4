/*
 * Adapts a callback-style source into an Observable. Each subscriber gets a new gk8 built around
 * it, passed to onSubscribe before the source is subscribed with it.
 */
package app.lens;

import com.belrorix.camerakit.internal.gk8;

public final class SafeSourceObservable<T> extends Observable<T> {
    public final ResultCallback2<T> source;

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        gk8 emitter = new gk8<>(observer);
        observer.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
        } catch (Throwable th) {
            // Fatal errors are rethrown. Others go to emitter.a, and if that returns false they go
            // to ReactiveHooks.onError.
            Exceptions.throwIfFatal(th);
            if (!emitter.a(th)) {
                ReactiveHooks.onError(th);
            }
        }
    }

    public SafeSourceObservable(ResultCallback2<T> source) {
        this.source = source;
    }
}
