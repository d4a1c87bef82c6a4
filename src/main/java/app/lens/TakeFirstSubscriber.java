/*
 * Subscriber that requests unbounded demand and counts items, dropping each one until the count
 * reaches the limit. The item that arrives at that point is the only one passed on: upstream is
 * then cancelled and the subscriber stops. Errors and completion reach the downstream at most
 * once, and later errors go to the global error hook.
 */
package app.lens;

import com.belrorix.camerakit.internal.bo8;

public final class TakeFirstSubscriber<T> implements tm4<T>, kn6 {
    public Cancellable2 upstream;
    public long count;
    public boolean done;
    public final fz5<? super T> downstream;
    public final long limit;

    public TakeFirstSubscriber(fz5<? super T> observer, long limit) {
        this.downstream = observer;
        this.limit = limit;
    }

    @Override
    public void a(Cancellable2 cancellable2) {
        // The upstream is stored and announced only when bo8.a accepts it.
        if (bo8.a(this.upstream, cancellable2)) {
            this.upstream = cancellable2;
            this.downstream.a(this);
            // Asks for Long.MAX_VALUE, so no further demand is ever requested.
            cancellable2.update(Long.MAX_VALUE);
        }
    }

    @Override
    public void a(T t) {
        if (done) {
            return;
        }
        long current = count;
        // Example: limit 2 drops the first two items, counting 0 then 1; the third arrives with
        // count 2 and is the one emitted.
        if (current == limit) {
            done = true;
            upstream.cancel();
            upstream = bo8.CANCELLED;
            downstream.b(t);
            return;
        }
        count = current + 1;
    }

    @Override
    public void a(Throwable error) {
        if (done) {
            ReactiveHooks.reportError(error);
            return;
        }
        done = true;
        upstream = bo8.CANCELLED;
        downstream.a(error);
    }

    @Override
    public void b() {
        // Marked cancelled even after done, so o() reports disposed.
        upstream = bo8.CANCELLED;
        if (done) {
            return;
        }
        done = true;
        downstream.b();
    }

    @Override
    public void c() {
        upstream.cancel();
        upstream = bo8.CANCELLED;
    }

    @Override
    public boolean o() {
        // True once upstream is the CANCELLED marker, which is set on dispose, error, completion
        // or reaching the limit.
        return upstream == bo8.CANCELLED;
    }
}
