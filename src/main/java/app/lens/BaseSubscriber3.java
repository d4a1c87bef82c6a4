package app.lens;

import com.belrorix.camerakit.internal.SubscriptionHelper;

public abstract class BaseSubscriber3<T, R> implements Emitter<T>, ValueStream<R> {
    public boolean done;
    public final ResultObserver<? super R> downstream;
    public ValueStream<T> queue;
    public int sourceMode;
    public Cancellable2 upstream;

    public BaseSubscriber3(ResultObserver<? super R> resultObserver) {
        this.downstream = resultObserver;
    }

    @Override
    public void request(long j) {
        this.upstream.request(j);
    }

    @Override
    public void onError(Throwable th) {
        if (this.done) {
            ReactiveHooks.reportError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(Cancellable2 s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof ValueStream) {
                this.queue = (ValueStream) s;
            }
            this.downstream.onSubscribe(this);
        }
    }

    public final int requestFusion(int i) {
        IndexedSource c = this.queue;
        if (c == null || (i & 4) != 0) {
            return 0;
        }
        int requestFusion = c.toIndex(i);
        if (requestFusion != 0) {
            this.sourceMode = requestFusion;
        }
        return requestFusion;
    }

    @Override
    public final boolean offer(R obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    public final void fail(Throwable th) {
        Exceptions.throwIfFatal(th);
        this.upstream.cancel();
        onError(th);
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }
}
