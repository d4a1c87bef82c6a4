package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.g18;
import com.belrorix.camerakit.internal.xj8;

import java.util.concurrent.Callable;

public final class UsingObservable<T, D> extends Observable2<T> {
    public final Callable<? extends D> resourceSupplier;
    public final Mapper2<? super D, ? extends ObservableSource2<? extends T>> sourceMapper;
    public final ValueConsumer2<? super D> disposer;
    public final boolean eager;

    public UsingObservable(
            Callable<? extends D> resourceSupplier,
            Mapper2<? super D, ? extends ObservableSource2<? extends T>> sourceMapper,
            ValueConsumer2<? super D> disposer,
            boolean eager
    ) {
        this.resourceSupplier = resourceSupplier;
        this.sourceMapper = sourceMapper;
        this.disposer = disposer;
        this.eager = eager;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        D resource;
        try {
            resource = resourceSupplier.call();
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            observer.onSubscribe(a28.INSTANCE);
            observer.onError(t);
            return;
        }

        ObservableSource2<? extends T> source;
        try {
            source = Preconditions.checkNotNull(sourceMapper.apply(resource), "The sourceSupplier returned a null ObservableSource");
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            try {
                disposer.accept(resource);
            } catch (Throwable exc) {
                Exceptions.throwIfFatal(exc);
                g18 composite = new g18(t, exc);
                observer.onSubscribe(a28.INSTANCE);
                observer.onError(composite);
                return;
            }
            observer.onSubscribe(a28.INSTANCE);
            observer.onError(t);
            return;
        }

        source.subscribe(new xj8<T, D>(observer, resource, disposer, eager));
    }
}
