package app.lens;

import com.belrorix.camerakit.internal.CacheSubscription;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class CachedPublisher<T> extends SingleStream<T> implements Observer2<T> {

    public static final CacheSubscription[] EMPTY_SUBSCRIBERS = new CacheSubscription[0];

    public Throwable error;

    public final SingleProducer<? extends T> source;

    public final AtomicReference<CacheSubscription<T>[]> subscribers;
    public static final CacheSubscription[] TERMINATED_SUBSCRIBERS = new CacheSubscription[0];


    public final AtomicInteger wip;

    public T value;

    @Override
    public void onError(Throwable e) {
        error = e;
        for (CacheSubscription s : subscribers.getAndSet(TERMINATED_SUBSCRIBERS)) {
            if (!s.get()) {
                s.downstream.onError(e);
            }
        }
    }

    @Override
    public void onNext2(T value) {
        this.value = value;
        for (CacheSubscription s : subscribers.getAndSet(TERMINATED_SUBSCRIBERS)) {
            if (!s.get()) {
                s.downstream.onNext2(value);
            }
        }
    }

    @Override
    public void subscribeActual(Observer2<? super T> t) {

        CacheSubscription<T> inner = new CacheSubscription<>(t, this);
        t.onSubscribe(inner);
        boolean added;
        do {
            CacheSubscription<T>[] a = subscribers.get();

            if (a == TERMINATED_SUBSCRIBERS) {
                added = false;
                break;
            }

            int n = a.length;
            @SuppressWarnings("unchecked")
            CacheSubscription<T>[] b = new CacheSubscription[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = inner;

            if (subscribers.compareAndSet(a, b)) {
                added = true;
                break;
            }
        } while (true);

        if (added) {
            if (inner.get()) {
                removeSubscriber(inner);
            }
            // Only the first subscriber starts the source.
            if (wip.getAndIncrement() == 0) {
                source.subscribe(this);
            }
        } else {
            Throwable ex = error;
            if (ex != null) {
                t.onError(ex);
            } else {
                t.onNext2(value);
            }
        }
    }

    public CachedPublisher(SingleProducer<? extends T> source) {
        this.source = source;
        this.wip = new AtomicInteger();
        this.subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
    }

    public void removeSubscriber(CacheSubscription<T> s) {
        for (; ; ) {
            CacheSubscription<T>[] a = subscribers.get();
            int n = a.length;
            if (n == 0) {
                return;
            }

            int j = -1;

            for (int i = 0; i < n; i++) {
                if (a[i] == s) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            CacheSubscription<T>[] b;

            if (n == 1) {
                b = EMPTY_SUBSCRIBERS;
            } else {
                b = new CacheSubscription[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void onSubscribe(DisposableHandle d) {
        // not used here
    }
}
