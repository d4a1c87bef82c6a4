/*
 * Multicast point: the AtomicReference's own value is the current array of subscriber holders.
 * Changes build a new array and install it with compareAndSet, so readers iterate a stable
 * snapshot without locking. onNext fans each item out to that snapshot. onError and onComplete
 * swap in TERMINATED, mark upstream disposed, and signal the holders that were present. dispose
 * also clears the shared parent reference if it still points at this instance.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.Observer3;

public final class PublishSubject2<T> extends AtomicReference<AtomicDisposableHolder<T>[]> implements Observer3<T>, Disposable {
    /**
     * EMPTY and TERMINATED are both zero-length but are distinct instances. Identity, not length,
     * tells them apart, and isDisposed relies on that.
     */
    public static final AtomicDisposableHolder[] EMPTY = new AtomicDisposableHolder[0];
    public static final AtomicDisposableHolder[] TERMINATED = new AtomicDisposableHolder[0];
    /**
     * Records the Throwable passed to onError.
     */
    public Throwable error;
    public final AtomicBoolean once = new AtomicBoolean();
    /**
     * Shared slot pointing at the current subject; dispose clears it only while it still refers to
     * this instance.
     */
    public final AtomicReference<PublishSubject2<T>> parent;
    public final AtomicReference<Disposable> upstream;

    public PublishSubject2(AtomicReference<PublishSubject2<T>> atomicReference) {
        this.parent = atomicReference;
        this.upstream = new AtomicReference<>();
        // Starts with no subscribers.
        lazySet(EMPTY);
    }

    public void remove(AtomicDisposableHolder<T> atomicDisposableHolder) {
        AtomicDisposableHolder[] atomicDisposableHolderArr;
        AtomicDisposableHolder[] updated;
        // If another thread changes the array between get and compareAndSet, the loop recomputes
        // the removal against the fresh array.
        do {
            atomicDisposableHolderArr = (AtomicDisposableHolder[]) get();
            int length = atomicDisposableHolderArr.length;
            // Removing from an empty array, including TERMINATED, does nothing.
            if (length != 0) {
                int i = -1;
                int i2 = 0;
                while (true) {
                    if (i2 >= length) {
                        break;
                    } else if (atomicDisposableHolderArr[i2] == atomicDisposableHolder) {
                        i = i2;
                        break;
                    } else {
                        i2++;
                    }
                }
                // A holder that is absent, or already removed, is ignored. With duplicates, only
                // the first match by identity is removed.
                if (i < 0) {
                    return;
                }
                if (length == 1) {
                    updated = EMPTY;
                } else {
                    // Example: removing index 1 from [a, b, c] copies a, then c, into a new array
                    // of two, giving [a, c].
                    AtomicDisposableHolder[] atomicDisposableHolderArr2 = new AtomicDisposableHolder[(length - 1)];
                    System.arraycopy(atomicDisposableHolderArr, 0, atomicDisposableHolderArr2, 0, i);
                    System.arraycopy(atomicDisposableHolderArr, i + 1, atomicDisposableHolderArr2, i, (length - i) - 1);
                    updated = atomicDisposableHolderArr2;
                }
            } else {
                return;
            }
        } while (!compareAndSet(atomicDisposableHolderArr, updated));
    }

    @Override
    // app.lens.Observer3
    public void onNext(T t) {
        // Holders added or removed during delivery do not affect this pass, because it iterates
        // one snapshot.
        AtomicDisposableHolder[] holders = (AtomicDisposableHolder[]) get();
        for (AtomicDisposableHolder atomicReference : holders) {
            atomicReference.observer.onNext(t);
        }
    }

    @Override
    // app.lens.Observer3
    public void onError(Throwable th) {
        this.error = th;
        this.upstream.lazySet(DisposableHelper.DISPOSED);
        // getAndSet returns the holders present at termination and leaves TERMINATED in place, so
        // each of those holders receives the error.
        for (AtomicDisposableHolder atomicReference : (AtomicDisposableHolder[]) getAndSet(TERMINATED)) {
            atomicReference.observer.onError(th);
        }
    }

    @Override
    // app.lens.Observer3
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this.upstream, disposable);
    }

    @Override
    public void onComplete() {
        this.upstream.lazySet(DisposableHelper.DISPOSED);
        for (AtomicDisposableHolder atomicReference : (AtomicDisposableHolder[]) getAndSet(TERMINATED)) {
            atomicReference.observer.onComplete();
        }
    }

    @Override
    // app.lens.Disposable
    public void dispose() {
        // After this, isDisposed returns true. Holders that were registered get no terminal
        // signal.
        getAndSet(TERMINATED);
        // Clears the parent only if it still refers to this instance, so a newer subject stored
        // there is left alone.
        this.parent.compareAndSet(this, null);
        DisposableHelper.dispose(this.upstream);
    }

    @Override
    // app.lens.Disposable
    public boolean isDisposed() {
        return get() == TERMINATED;
    }
}
