package app.lens;

import com.belrorix.camerakit.internal.rb8;

public final class ConcatWithFallback<T> extends SourceMapper2<T, T> {

    public final ValueSource<? extends T> fallback;

    public ConcatWithFallback(ValueSource<T> source, ValueSource<? extends T> fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ValueSource<T> source = this.source;
        rb8 fallbackObserver = new rb8<>(observer, this.fallback);
        ((SourceObservable5) source).subscribe(fallbackObserver);
    }
}
