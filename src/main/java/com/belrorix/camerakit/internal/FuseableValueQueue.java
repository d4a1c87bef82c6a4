/*
 * Delivers at most one value or one error to a downstream observer and tracks its phase in an int
 * state read with get(). The states are 2 for terminated, 4 for disposed, 8 for fused and empty,
 * 16 for a fused value ready, and 32 for fused and consumed. Mask 54 covers 2, 4, 16 and 32, so
 * emit and fail act only from state 0 or 8. Outside fusion, emit(t) from state 0 moves to 2, calls
 * onNext(t) and then onComplete.
 */
package com.belrorix.camerakit.internal;

import app.lens.Observer3;
import app.lens.ReactiveHooks;

public class FuseableValueQueue<T> extends BasicFuseableObserver<T> {
    public T value;
    public final Observer3<? super T> downstream;

    public FuseableValueQueue(Observer3<? super T> downstream) {
        this.downstream = downstream;
    }

    public final void fail(Throwable ex) {
        // Already terminated, disposed or past the fused value: the error cannot go downstream, so
        // it is handed to ReactiveHooks instead.
        if ((get() & 54) != 0) {
            ReactiveHooks.reportError(ex);
        } else {
            // Marks the observer terminated before signalling, so a later emit or fail is ignored
            // by the mask check.
            lazySet(2);
            this.downstream.onError(ex);
        }
    }

    public final void emit(T t) {
        int map = get();
        if ((map & 54) == 0) {
            Observer3<? super T> downstream = this.downstream;
            // In fused mode the value is parked for poll() and only a signal goes downstream.
            if (map == 8) {
                this.value = t;
                lazySet(16);
                // onNext then receives null, which only signals that poll() now holds the value.
                t = null;
            } else {
                lazySet(2);
            }
            downstream.onNext(t);
            // Completion is skipped if the downstream disposed during onNext, because that leaves
            // the state at 4.
            if (get() != 4) {
                downstream.onComplete();
            }
        }
    }

    @Override
    public final int requestFusion(int mode) {
        // Only mode bit 2 is accepted. Any request without it is refused with 0 and the observer
        // stays unfused.
        if ((mode & 2) == 0) {
            return 0;
        }
        // Fused-empty state 8 makes a later emit park the value for poll() instead of passing it
        // to onNext.
        lazySet(8);
        return 2;
    }

    @Override
    public final boolean isEmpty() {
        // Empty unless a parked value waits in state 16, so the queue reports a value only between
        // emit and poll or clear.
        return get() != 16;
    }

    @Override
    public final T poll() {
        if (get() != 16) {
            return null;
        }
        T value = this.value;
        this.value = null;
        // State 32 marks the single value consumed, so a second poll returns null.
        lazySet(32);
        return value;
    }

    @Override
    public final void clear() {
        // Drops any parked value and marks it consumed, just as if it had been polled.
        lazySet(32);
        this.value = null;
    }

    @Override
    public void dispose() {
        set(4);
        this.value = null;
    }

    @Override
    public final boolean isDisposed() {
        return get() == 4;
    }
}
