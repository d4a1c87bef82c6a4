package app.lens;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class BufferBoundaryOperator<T, U extends Collection<? super T>, B> extends UpstreamObservable<T, U> {
    public final ObservableSource2<B> boundary;
    public final Callable<U> bufferSupplier;

    public BufferBoundaryOperator(ObservableSource2<T> source, ObservableSource2<B> boundary, Callable<U> bufferSupplier) {
        super(source);
        this.boundary = boundary;
        this.bufferSupplier = bufferSupplier;
    }

    @Override
    public void subscribeActual(Observer3<? super U> t) {
        source.subscribe(new BufferBoundaryObserver<>(
            new SerializedEmitter<>(t, false),
            bufferSupplier,
            boundary
        ));
    }
}
