package app.lens;

import com.belrorix.camerakit.internal.CompositeException;

public final class FallbackSource<T> extends SingleObservable<T> {
    public final SingleValueSource<? extends T> source;
    public final Function<? super Throwable, ? extends T> fallbackFunction;
    public final T fallbackValue;

    public FallbackSource(SingleValueSource<? extends T> source,
                   Function<? super Throwable, ? extends T> fallbackFunction, T fallbackValue) {
        this.source = source;
        this.fallbackFunction = fallbackFunction;
        this.fallbackValue = fallbackValue;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new FallbackObserver(observer));
    }

    public final class FallbackObserver implements Observer2<T> {
        public final Observer2<? super T> downstream;

        public FallbackObserver(Observer2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable e) {
            T v;
            FallbackSource<T> parent = FallbackSource.this;
            if (parent.fallbackFunction != null) {
                try {
                    v = parent.fallbackFunction.a(e);
                } catch (Throwable ex) {
                    FatalErrors.throwIfFatal(ex);
                    downstream.onError(new CompositeException(e, ex));
                    return;
                }
            } else {
                v = parent.fallbackValue;
            }

            if (v == null) {
                NullPointerException npe = new NullPointerException("Value supplied was null");
                npe.initCause(e);
                downstream.onError(npe);
                return;
            }
            downstream.onNext2(v);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext2(T value) {
            downstream.onNext2(value);
        }
    }
}
