package app.lens;

import com.belrorix.camerakit.internal.bo8;
import com.belrorix.camerakit.internal.mo8;
import com.belrorix.camerakit.internal.oo8;

public final class SerializedSubscriber2<T> implements Emitter<T>, Cancellable2 {
    public final ResultObserver<? super T> downstream;
    public boolean emitting;
    public ChunkedBuffer<Object> queue;
    public volatile boolean done;
    public Cancellable2 subscription;

    public SerializedSubscriber2(ResultObserver<? super T> subscriber, boolean delayError) {
        this.downstream = subscriber;
    }

    @Override
    public void request(long n) {
        this.subscription.request(n);
    }

    @Override
    public void onSubscribe(Cancellable2 subscription) {
        if (bo8.a(this.subscription, subscription)) {
            this.subscription = subscription;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void cancel() {
        subscription.cancel();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            ReactiveHooks.reportError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else if (emitting) {
                this.done = true;
                ChunkedBuffer<Object> buffer = this.queue;
                if (buffer == null) {
                    buffer = new ChunkedBuffer<>(4);
                    this.queue = buffer;
                }
                mo8 notification = new mo8(t);

                // The error replaces the head of the pending queue
                Object[] array = buffer.head;
                array[0] = notification;
                return;
            } else {
                this.done = true;
                this.emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            ReactiveHooks.reportError(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                ChunkedBuffer<Object> buffer = this.queue;
                if (buffer == null) {
                    buffer = new ChunkedBuffer<>(4);
                    this.queue = buffer;
                }
                buffer.add(oo8.COMPLETE);
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        downstream.onComplete();
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        if (t == null) {
            subscription.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                ChunkedBuffer<Object> buffer = this.queue;
                if (buffer == null) {
                    buffer = new ChunkedBuffer<>(4);
                    this.queue = buffer;
                }
                buffer.add(t);
                return;
            }
            this.emitting = true;
        }
        downstream.onNext(t);
        ChunkedBuffer<Object> buffer2;
        for (; ; ) {
            synchronized (this) {
                buffer2 = this.queue;
                if (buffer2 == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            if (buffer2.drainTo(downstream)) {
                return;
            }
        }
    }
}
