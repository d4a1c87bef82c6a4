package app.lens;

import com.belrorix.camerakit.internal.EmptyDisposable;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class CollectObservable<T, K> extends AbstractObservable<T, T> {
    public final Callable<? extends Collection<? super K>> collectionSupplier;
    public final Mapper2<? super T, K> keySelector;

    public CollectObservable(ObservableSource2<T> source, Mapper2<? super T, K> mapper,
                             Callable<? extends Collection<? super K>> callable) {
        super(source);
        this.keySelector = mapper;
        this.collectionSupplier = callable;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        Collection collection;
        try {
            collection = Preconditions.checkNotNull(this.collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(th);
            return;
        }
        this.source.subscribe(new DistinctByKeyObserver(observer, this.keySelector, collection));
    }
}
