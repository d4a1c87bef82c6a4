/*
 * Observable that emits the single value produced by a Callable. The value is delivered through an
 * n38 handed to the observer, and it can also be fetched synchronously through call(). A null from
 * the callable is turned into an error by d06.b.
 */
package app.lens;

import com.belrorix.camerakit.internal.n38;

import java.util.concurrent.Callable;

public final class CallableObservable2<T> extends ty6<T> implements Callable<T> {
    public final Callable<? extends T> callable;
    public CallableObservable2(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override // sf.ty6
    public void W(rm<? super T> observer) {
        n38 deferred = new n38<>(observer);
        // The observer gets the n38 before the callable runs. If o() is then already true, the
        // callable is never invoked.
        observer.a(deferred);
        if (deferred.o()) {
            return;
        }
        Object obj;
        try {
            obj = d06.b(callable.call(), "Callable returned null");
        } catch (Throwable th) {
            y91.a(th);
            // If o() became true while the callable ran, the error goes to d77.b instead of the
            // observer.
            if (deferred.o()) {
                d77.b(th);
                return;
            } else {
                observer.a(th);
                return;
            }
        }
        deferred.c((T) obj);
    }

    @Override // java.util.concurrent.Callable
    public T call() throws Exception {
        return d06.b(callable.call(), "The callable returned a null value");
    }
}
