/*
 * Emits the items of an iterator to a ResultObserver, either all at once or limited by downstream
 * requests. The inherited counter holds outstanding requests, and cancelled is rechecked around
 * every callback so emission stops soon after cancellation. Each step calls next before hasNext,
 * so emission assumes the iterator has at least one item when it starts; on an empty iterator the
 * exception from next goes to onError.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;

import app.lens.Exceptions;
import app.lens.ResultObserver;

public final class IterableSubscriber<T> extends IteratorSubscription<T> {
    public final ResultObserver<? super T> downstream;


    @Override
    public void emitAll() {
        Iterator<? extends T> it = iterator;
        ResultObserver<? super T> a = downstream;

        for (; ; ) {
            if (cancelled) {
                return;
            }

            T v;

            try {
                v = it.next();
            } catch (Throwable ex) {
                // Errors from the iterator end the stream through onError, after throwIfFatal has
                // had the chance to rethrow them.
                Exceptions.throwIfFatal(ex);
                a.onError(ex);
                return;
            }

            if (cancelled) {
                return;
            }
            // Null items are not allowed: a null from next ends the stream with
            // NullPointerException.
            if (v == null) {
                a.onError(new NullPointerException("Iterator.next() returned a null value"));
                return;
            }

            a.onNext(v);

            if (cancelled) {
                return;
            }

            boolean b;
            try {
                b = it.hasNext();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                a.onError(ex);
                return;
            }

            if (!b) {
                // onComplete is skipped if cancellation happened during the last onNext.
                if (!cancelled) {
                    a.onComplete();
                }
                return;
            }
        }
    }

    @Override
    public void emitRequested(long requestedFromDownstream) {
        Iterator<? extends T> it = iterator;
        ResultObserver<? super T> a = downstream;

        // e counts the items emitted in this round, measured against requestedFromDownstream.
        long e = 0;

        for (; ; ) {

            while (e != requestedFromDownstream) {
                if (cancelled) {
                    return;
                }

                T v;

                try {
                    v = it.next();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    a.onError(ex);
                    return;
                }

                if (cancelled) {
                    return;
                }
                if (v == null) {
                    a.onError(new NullPointerException("Iterator.next() returned a null value"));
                    return;
                }

                a.onNext(v);

                if (cancelled) {
                    return;
                }

                boolean b;

                try {
                    b = it.hasNext();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    a.onError(ex);
                    return;
                }

                if (!b) {
                    if (!cancelled) {
                        a.onComplete();
                    }
                    return;
                }

                e++;
            }

            // Rereads the counter, since more may have been requested while emitting.
            requestedFromDownstream = get();

            // The emitted count is subtracted only when the fresh total equals it: with 3
            // requested and 3 emitted the counter drops to 0 and the method returns, while a
            // counter of 5 keeps the loop going until e reaches 5.
            if (e == requestedFromDownstream) {
                requestedFromDownstream = addAndGet(-e);
                if (requestedFromDownstream == 0L) {
                    return;
                }
                e = 0L;
            }
        }
    }

    public IterableSubscriber(ResultObserver<? super T> downstream, Iterator<? extends T> iterator) {
        super(iterator);
        this.downstream = downstream;
    }
}
