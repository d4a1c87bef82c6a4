/*
 * Emits the elements of a fixed array in two ways: poll pulls them one at a time, and the
 * subclass's fastPath and slowPath push them once demand arrives. index is the next element to
 * emit, and cancelled is the flag that cancel sets.
 */
package com.belrorix.camerakit.internal;

import app.lens.AtomicLongs;
import app.lens.Preconditions;

public abstract class ArraySubscription<T> extends BaseQueueSubscription<T> {

    public final T[] items;

    public int index;

    public volatile boolean cancelled;

    public ArraySubscription(T[] items) {
        this.items = items;
    }

    @Override
    public final int requestFusion(int mode) {
        // Keeps only the lowest bit of the requested fusion mode, and every other bit comes back
        // as zero.
        return mode & 1;
    }

    public abstract void fastPath();

    @Override
    public final void request(long requested) {
        if (SubscriptionHelper.validate(requested)) {
            // getAndAddCapped returns the demand held before this call, so only the call that
            // raises demand from zero starts emitting, and later calls just add to it; unbounded
            // demand takes fastPath.
            if (AtomicLongs.getAndAddCapped(this, requested) == 0L) {
                if (requested == Long.MAX_VALUE) {
                    fastPath();
                } else {
                    slowPath(requested);
                }
            }
        }
    }

    public abstract void slowPath(long n);

    @Override
    public final void cancel() {
        cancelled = true;
    }

    @Override
    public final void clear() {
        index = items.length;
    }

    @Override
    public final boolean isEmpty() {
        return index == items.length;
    }

    @Override
    public final T poll() {
        int i = index;
        T[] arr = items;
        if (i == arr.length) {
            return null;
        }
        index = i + 1;
        return Preconditions.checkNotNull(arr[i], "array element is null");
    }
}
