package app.lens;

import com.belrorix.camerakit.internal.z18;

public final class FilteringObserver2<T> implements Observer<T>, Disposable {
    public Disposable upstreamDisposable;
    public final Observer<? super T> downstream;
    public final Predicate<? super T> predicate;

    public FilteringObserver2(Observer<? super T> observer, Predicate<? super T> predicate) {
        this.downstream = observer;
        this.predicate = predicate;
    }

    @Override
    public final void c() {
        Disposable disposable = this.upstreamDisposable;
        this.upstreamDisposable = z18.DISPOSED;
        disposable.c();
    }

    @Override
    public final boolean o() {
        return this.upstreamDisposable.o();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (z18.a(this.upstreamDisposable, disposable)) {
            this.upstreamDisposable = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onNext2(T t) {
        boolean z;
        try {
            z = this.predicate.b(t);
        } catch (Throwable th) {
            Exceptions.a(th);
            this.downstream.onError(th);
            return;
        }
        if (z) {
            this.downstream.onNext2(t);
        } else {
            this.downstream.onComplete();
        }
    }
}
