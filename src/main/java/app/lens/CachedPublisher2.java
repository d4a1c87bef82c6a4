package app.lens;

import com.belrorix.camerakit.internal.vh8;
import com.belrorix.camerakit.internal.zh8;

import java.util.concurrent.atomic.AtomicReference;

public final class CachedPublisher2<T> implements ObservableSource2<T> {
    public final AtomicReference<zh8<T>> cache;

    public final Fetcher<T> source;

    @Override
    public final void subscribe(Observer3<? super T> observer) {
        zh8<T> publishSubscriber;
        do {
            publishSubscriber = (zh8<T>)cache.get();
            if (publishSubscriber != null) {
                break;
            }
            Callback3<T> upstream = source.call();
            publishSubscriber = new zh8<>(upstream);
        } while (!cache.compareAndSet(null, publishSubscriber));
        vh8 inner = new vh8<>(publishSubscriber, observer);
        observer.onSubscribe(inner);

        vh8[] current;
        vh8[] update;
        do {
            current = (vh8[]) publishSubscriber.p.get();
            if (current == zh8.m) {
                break;
            }
            int length = current.length;
            update = new vh8[length + 1];
            System.arraycopy(current, 0, update, 0, length);
            update[length] = inner;
        } while (!publishSubscriber.p.compareAndSet(current, update));

        if (inner.o) {
            publishSubscriber.a(inner);
        } else {
            publishSubscriber.n.a(inner);
        }
    }

    public CachedPublisher2(
            AtomicReference<zh8<T>> atomicReference,
            Fetcher<T> fetcher) {
        cache = atomicReference;
        source = fetcher;
    }

}
