package app.lens;

import com.belrorix.camerakit.internal.b98;
import com.belrorix.camerakit.internal.g98;
import com.belrorix.camerakit.internal.yn8;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A source that creates and connects its shared upstream on the first subscription.
 * @param <T> the value type
 */
public final class CachedSource<T> implements Subscribable<T> {
    public final Callable<? extends EventSink2<T>> factory;
    public final AtomicReference<g98<T>> cache;

    public CachedSource(AtomicReference<g98<T>> cache, Callable<? extends EventSink2<T>> factory) {
        this.cache = cache;
        this.factory = factory;
    }

    @Override
    public void subscribe(ResultObserver<? super T> s) {
        g98 p;
        // Concurrent first subscribers must agree on one upstream: a thread that loses
        // compareAndSet discards its factory result and reuses the winner's.
        do {
            p = cache.get();
            if (p != null) {
                break;
            }
            EventSink2 o;
            try {
                o = factory.call();
            } catch (Throwable t) {
                FatalErrors.throwIfFatal(t);
                s.onSubscribe(yn8.INSTANCE);
                s.onError(t);
                return;
            }
            p = new g98<>(o);
        } while (!cache.compareAndSet(null, p));

        b98 inner = new b98<>(p, s);
        s.onSubscribe(inner);
        b98[] current;
        b98[] next;
        // Add the new subscriber unless the shared source has already terminated.
        do {
            current = (b98[]) p.p.get();
            if (current == g98.m) {
                break;
            }
            int n = current.length;
            next = new b98[n + 1];
            System.arraycopy(current, 0, next, 0, n);
            next[n] = inner;
        } while (!p.p.compareAndSet(current, next));
        if (inner.o()) {
            p.a(inner);
            return;
        }
        p.a();
        p.n.a(inner);
    }
}
