package app.lens;

import com.belrorix.camerakit.internal.he8;
import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class Debouncer<T> implements Observer3<T>, Disposable {
    public Disposable pending;
    public final Observer3<? super T> downstream;
    public final long timeout;
    public final TimeUnit unit;
    public final AbstractScheduler scheduler;
    public Disposable upstream;
    public volatile long sequence;
    public boolean done;

    @Override
    public void onSubscribe(Disposable disposable) {
        if (z18.a(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }

    }


    @Override
    public void dispose() {
        this.upstream.dispose();
        this.scheduler.dispose();
    }


    @Override
    public boolean isDisposed() {
        return this.scheduler.isDisposed();
    }


    @Override
    public void onNext(T value) {
        if (!this.done) {
            long index = this.sequence + 1L;
            this.sequence = index;
            Disposable previous = this.pending;
            if (previous != null) {
                previous.dispose();
            }

            he8 emitter = new he8<>(value, index, this);
            this.pending = emitter;
            z18.a((AtomicReference) emitter, this.scheduler.scheduleDirect(emitter, this.timeout, this.unit));
        }

    }


    @Override
    public void onError(Throwable error) {
        if (this.done) {
            ReactiveHooks.reportError(error);
        } else {
            Disposable previous = this.pending;
            if (previous != null) {
                previous.dispose();
            }

            this.done = true;
            this.downstream.onError(error);
            this.scheduler.dispose();
        }

    }


    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            Disposable previous = this.pending;
            if (previous != null) {
                previous.dispose();
            }

            // The last pending value is emitted right away on completion.
            he8 emitter = (he8) previous;
            if (emitter != null) {
                emitter.run();
            }

            this.downstream.onComplete();
            this.scheduler.dispose();
        }

    }


    public Debouncer(Observer3<? super T> downstream, long timeout, TimeUnit unit, AbstractScheduler scheduler) {
        this.downstream = downstream;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }


}
