package app.lens;

import com.belrorix.camerakit.internal.EmptyDisposable;
import com.belrorix.camerakit.internal.ScalarQueueDisposable;

import java.util.concurrent.Callable;

public final class FlatMapSingleValue<T, R> extends Observable2<R> {
    public final Mapper2<? super T, ? extends ObservableSource2<? extends R>> mapper;
    public final T value;

    public FlatMapSingleValue(T value, Mapper2<? super T, ? extends ObservableSource2<? extends R>> mapper) {
        this.value = value;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer3<? super R> observer) {
        ObservableSource2 observableSource2;
        try {
            observableSource2 = Preconditions.checkNotNull(this.mapper.apply(this.value), "The mapper returned a null ObservableSource");
        } catch (Throwable th2) {
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(th2);
            return;
        }
        if (observableSource2 instanceof Callable) {
            Object call;
            try {
                call = ((Callable) observableSource2).call();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onError(th);
                return;
            }
            if (call == null) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onComplete();
                return;
            }
            ScalarQueueDisposable scalarQueueDisposable = new ScalarQueueDisposable<>(observer, call);
            observer.onSubscribe(scalarQueueDisposable);
            scalarQueueDisposable.run();
        } else {
            observableSource2.subscribe(observer);
        }
    }
}
