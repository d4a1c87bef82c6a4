package app.lens;

import com.belrorix.camerakit.internal.z18;

import java.util.NoSuchElementException;

public final class ElementAtSubscriber2<T> implements Observer3<T>, Cancelable {
    public Cancelable upstream;
    public long count;
    public boolean done;
    public final Observer3<? super T> downstream;
    public final long index;
    public final T defaultValue;
    public final boolean errorOnEmpty;

    public ElementAtSubscriber2(Observer3<? super T> actual, long index2, T defaultValue2, boolean errorOnEmpty2) {
        this.downstream = actual;
        this.index = index2;
        this.defaultValue = defaultValue2;
        this.errorOnEmpty = errorOnEmpty2;
    }

    @Override
    public void onSubscribe(Cancelable s) {
        if (z18.a(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (!this.done) {
            long j = this.count;
            if (j == this.index) {
                this.done = true;
                this.upstream.cancel();
                this.downstream.onNext(t);
                this.downstream.onComplete();
                return;
            }
            this.count = j + 1;
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            ReactiveHooks.reportError(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            T v = this.defaultValue;
            if (v != null || !this.errorOnEmpty) {
                if (v != null) {
                    this.downstream.onNext(v);
                }
                this.downstream.onComplete();
                return;
            }
            this.downstream.onError(new NoSuchElementException());
        }
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public boolean isCancelled() {
        return this.upstream.isCancelled();
    }
}
