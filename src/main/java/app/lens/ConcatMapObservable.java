package app.lens;

import com.belrorix.camerakit.internal.FlatMapMaybeSubscriber2;
import com.belrorix.camerakit.internal.FlushMode;

/**
 * Маппит каждое значение источника через mapper в SingleValueSource.
 */
public final class ConcatMapObservable<T, R> extends Observable<R> {

    /** Исходный поток элементов, которые нужно преобразовать. */
    public final Observable<T> source;

    /** Функция, создающая SingleValueSource для каждого элемента. */
    public final Function<? super T, ? extends SingleValueSource<? extends R>> mapper;

    public final FlushMode scheduler;

    public final int prefetch;

    /**
     * @param source исходный поток
     * @param mapper функция до SingleValueSource
     */
    public ConcatMapObservable(Observable<T> source,
                               Function<? super T, ? extends SingleValueSource<? extends R>> mapper,
                               FlushMode scheduler,
                               int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.scheduler = scheduler;
        this.prefetch = prefetch;
    }

    /**
     * Подписывает наблюдателя на источник.
     *
     * @param s наблюдатель
     */
    @Override
    public void subscribeCore(Observer3<? super R> s) {
        // If subscribeMaybe handles the subscription, nothing else subscribes. Otherwise each
        // source item is mapped through FlatMapMaybeSubscriber2 with prefetch and scheduler.
        if (!MaybeCompletableSupport.subscribeMaybe(source, mapper, s)) {
            source.subscribe(new FlatMapMaybeSubscriber2<T, R>(s, mapper, prefetch, scheduler));
        }
    }
}
