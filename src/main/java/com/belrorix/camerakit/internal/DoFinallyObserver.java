/*
 * Passes upstream signals straight to a downstream observer and runs an onFinally task once. The
 * task runs after the first of onError, onComplete or dispose, or when a poll in output-fused mode
 * returns null. The once-only guard is the inherited compareAndSet(0, 1). When the upstream
 * disposable is a SignalSource, fusion requests and the queue calls poll, isEmpty and clear are
 * forwarded to it.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import app.lens.Disposable;
import app.lens.Exceptions;
import app.lens.IndexedSource;
import app.lens.Observer3;
import app.lens.ReactiveHooks;
import app.lens.SignalSource;
import app.lens.Task;

public final class DoFinallyObserver<T> extends BasicFuseableObserver<T> implements Observer3<T> {
    public final Observer3<? super T> downstream;
    /**
     * Set only when the upstream is a SignalSource. The queue methods use it directly, which
     * relies on fusion having been granted; requestFusion returns 0 whenever it is null.
     */
    public SignalSource<T> qd;
    public final Task onFinally;
    public boolean outputFused;

    public Disposable upstream;

    public DoFinallyObserver(Observer3<? super T> downstream2, Task onFinally2) {
        this.downstream = downstream2;
        this.onFinally = onFinally2;
    }

    @Override
    public void onSubscribe(Disposable s) {
        if (DisposableHelper.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof SignalSource) {
                this.qd = (SignalSource) s;
            }
            // Passes itself rather than the upstream, so a downstream dispose goes through
            // dispose() and runs the task.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        this.downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        // The downstream is signalled before the task runs, in both terminal paths.
        this.downstream.onError(t);
        runFinally();
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
        runFinally();
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
        runFinally();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public int requestFusion(int mode) {
        IndexedSource<T> f = this.qd;
        int m = 0;
        // fusion is refused when flag 4 is requested
        if (f == null || (mode & 4) != 0) {
            return 0;
        }
        m = f.requestFusion(mode);
        if (m != 0) {
            // Only mode 1 sets outputFused, so only in that mode does a null from poll run the
            // task.
            this.outputFused = m == 1;
        }
        return m;
    }

    @Override
    public T poll() throws IOException, NoSuchAlgorithmException {
        T v = this.qd.poll();
        if (v == null && this.outputFused) {
            runFinally();
        }
        return v;
    }

    @Override
    public boolean isEmpty() {
        return this.qd.isEmpty();
    }

    @Override
    public void clear() {
        this.qd.clear();
    }

    public void runFinally() {
        // The flag moves from 0 to 1 only once, so a later terminal signal or dispose does not run
        // the task again. A failure in the task goes through Exceptions.check and is then reported
        // to the hooks instead of being thrown.
        if (compareAndSet(0, 1)) {
            try {
                this.onFinally.run();
            } catch (Throwable ex) {
                Exceptions.check(ex);
                ReactiveHooks.reportError(ex);
            }
        }
    }
}
