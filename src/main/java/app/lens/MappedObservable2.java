package app.lens;

import com.belrorix.camerakit.internal.b78;

public final class MappedObservable2<T> extends AbstractObservable implements SourceProvider<T> {
    public final FloatValue<T> source;
    public final Function<? super T, ? extends ExtensionMarker> mapper;
    public final boolean delayError;
    public final int bufferSize;

    public MappedObservable2(FloatValue<T> source, Function<? super T, ? extends ExtensionMarker> mapper, boolean delayError, int bufferSize) {
        this.source = source;
        this.mapper = mapper;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public FloatValue<T> createSource() {
        return new MappedValue<>(this.source, this.mapper, this.delayError, this.bufferSize);
    }

    @Override
    public void subscribeActual(Observer observer) {
        this.source.subscribe(new b78<>(observer, this.mapper, this.delayError, this.bufferSize));
    }
}
