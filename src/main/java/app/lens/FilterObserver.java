package app.lens;

import com.belrorix.camerakit.internal.z18;

public final class FilterObserver<T> implements Observer<T>, Disposable {

    public final Observer<? super T> downstream;
    public final Predicate<? super T> predicate;
    public boolean passing;
    public Disposable upstream;

    public FilterObserver(Observer<? super T> downstream, Predicate<? super T> predicate) {
        this.downstream = downstream;
        this.predicate = predicate;
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public void onNext(T value) {
        // Values are dropped while the predicate holds; once it fails, everything passes through.
        if (!this.passing) {
            boolean booleanValue;
            try {
                booleanValue = this.predicate.test(value);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                this.upstream.dispose();
                this.downstream.onError(th);
                return;
            }
            if (booleanValue) {
                return;
            }
            this.passing = true;
        }
        this.downstream.onNext(value);
    }

    @Override
    public void onSubscribe(Disposable d) {
        Disposable disposable = this.upstream;
        if (z18.a(disposable, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }
}
