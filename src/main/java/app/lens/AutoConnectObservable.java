/*
 * Observable that forwards each subscriber to a shared source. When the running subscriber count
 * reaches threshold, it calls source.subscribeActual with the connection callback. The count is an
 * AtomicInteger, so concurrent subscribers each get a distinct number.
 */
package app.lens;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Авто-подключение observable после достижения порога подписчиков.
 */
public final class AutoConnectObservable<T> extends Observable<T> {

    public final LensObservable<? extends T> source;
    public final int threshold;
    public final ValueConsumer2<? super Disposable> connection;
    public final AtomicInteger subscriberCount;

    /**
     * @param source connectable observable
     * @param threshold количество подписчиков для autoConnect
     * @param connection callback подключения
     */
    public AutoConnectObservable(
            LensObservable<? extends T> source,
            int threshold,
            ValueConsumer2<? super Disposable> connection) {
        this.source = source;
        this.threshold = threshold;
        this.connection = connection;
        this.subscriberCount = new AtomicInteger();
    }

    @Override
    public void subscribeCore(Observer3<? super T> s) {
        source.subscribe(s);
        // Equality rather than >= fires the connect call once: with threshold 2, the second
        // subscriber triggers it and a third does not. The subscriber is attached before counting,
        // so it is already listening when the connection runs.
        if (subscriberCount.incrementAndGet() == threshold) {
            source.subscribeActual(connection);
        }
    }
}
