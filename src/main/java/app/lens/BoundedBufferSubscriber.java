/*
 * Collects upstream items into a collection from bufferSupplier and, when upstream completes,
 * queues that collection and drains it downstream; a BufferBoundarySubscriber attached to the
 * boundary source gets a reference to this object. onSubscribe has to run first: it creates the
 * buffer, registers this object downstream, and only then subscribes to the boundary. The buffer
 * field is read and swapped only while holding this object's monitor, so onNext and onComplete
 * never act on it at the same time.
 */
package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.z18;

import java.util.Collection;
import java.util.concurrent.Callable;

import app.lens.d06;
import app.lens.eh0;
import app.lens.kn6;
import app.lens.l75;
import app.lens.y91;

public final class BoundedBufferSubscriber<T, U extends Collection<? super T>, B> extends AbstractBufferSubscriber<T, U, U> implements kn6 {
    public final Callable<U> bufferSupplier;
    public final ObservableSource2<B> boundary;
    public kn6 upstream;
    public kn6 boundarySubscription;
    public U buffer;

    public BoundedBufferSubscriber(Observer3<? super U> observer, Callable<U> bufferSupplier, ObservableSource2<B> boundary) {
        super(observer, new eh0<>());
        this.bufferSupplier = bufferSupplier;
        this.boundary = boundary;
    }

    @Override
    public void onNext(T t) {
        synchronized (this) {
            U buffer = this.buffer;
            // A null buffer means onSubscribe has not set one yet or onComplete has already taken
            // it; either way the item is dropped.
            if (buffer == null) {
                return;
            }
            buffer.add(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // c() cancels the boundary and upstream before the error is reported downstream.
        c();
        downstream.onError(e);
    }

    @Override
    public void onSubscribe(kn6 disp) {
        // Setup runs only when z18.a accepts the new subscription; otherwise nothing else here
        // happens.
        if (z18.a(this.upstream, disp)) {
            this.upstream = disp;

            U buffer;
            try {
                // If the supplier throws, or d06.b rejects its result, the subscription is
                // cancelled and the error goes to downstream through a28.a, so downstream never
                // gets onSubscribe from this path.
                buffer = d06.b(this.bufferSupplier.call(), "The buffer supplied is null");
            } catch (Throwable ex) {
                y91.a(ex);
                cancelled = true;
                disp.c();
                a28.a(ex, downstream);
                return;
            }

            this.buffer = buffer;
            BufferBoundarySubscriber bs = new BufferBoundarySubscriber(this);
            this.boundarySubscription = bs;
            downstream.onSubscribe(this);
            // Downstream may call c() from inside onSubscribe, so the boundary is subscribed only
            // if cancelled is still false.
            if (!cancelled) {
                this.boundary.a(bs);
            }

        }
    }

    @Override
    public void onComplete() {
        U buffer;
        synchronized (this) {
            buffer = this.buffer;
            if (buffer == null) {
                return;
            }

            this.buffer = null;
        }

        ((DrainQueue) queue).offer(buffer);
        // done is set only after the final buffer is in the queue.
        done = true;
        // l75.a runs over the queue only when enter() returns true.
        if (enter()) {
            l75.a(queue, downstream, false, this, this);
        }
    }

    // Disposes both the boundary and the upstream subscription.
    @Override
    public void c() {
        // The cancelled check makes every call after the first do nothing.
        if (!cancelled) {
            cancelled = true;
            boundarySubscription.c();
            upstream.c();
            if (enter()) {
                queue.clear();
            }
        }
    }

    // Reports whether this subscriber has been disposed.
    @Override
    public boolean o() {
        return cancelled;
    }
}
