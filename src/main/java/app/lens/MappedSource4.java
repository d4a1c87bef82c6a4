package app.lens;

import com.belrorix.camerakit.internal.wa8;

public final class MappedSource4<T> extends CompletionStream {
    public final TypedMarker<T> source;
    public final Function<? super T, ? extends ExtensionMarker> mapper;

    @Override
    public void subscribeActual(CompletionObserver observer) {
        wa8 mapObserver = new wa8<>(observer, this.mapper);
        observer.onSubscribe(mapObserver);
        ((SourceObservable5) this.source).subscribe(mapObserver);
    }

    public MappedSource4(TypedMarker<T> source, Function<? super T, ? extends ExtensionMarker> mapper) {
        this.source = source;
        this.mapper = mapper;
    }
}
