package app.lens;

import com.belrorix.camerakit.internal.a28;

import java.util.Iterator;

public final class IterableObservable<T> extends Observable2<T> {

    public final Iterable<? extends T> source;

    public IterableObservable(Iterable<? extends T> iterable) {
        this.source = iterable;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        Iterator iterator;
        try {
            iterator = this.source.iterator();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            observer.onSubscribe(a28.INSTANCE);
            observer.onError(th);
            return;
        }
        boolean hasNext;
        try {
            hasNext = iterator.hasNext();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            observer.onSubscribe(a28.INSTANCE);
            observer.onError(th);
            return;
        }
        if (!hasNext) {
            observer.onSubscribe(a28.INSTANCE);
            observer.onComplete();
            return;
        }
        IteratorSubscription subscription = new IteratorSubscription<>(observer, iterator);
        observer.onSubscribe(subscription);
        if (!subscription.fused) {
            Throwable error;
            while (true) {
                if (subscription.cancelled) {
                    return;
                }
                Object next;
                try {
                    next = Preconditions.requireNonNull(subscription.iterator.next(), "The iterator returned a null value");
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                subscription.actual.onNext(next);
                if (subscription.cancelled) {
                    return;
                }
                boolean hasMore;
                try {
                    hasMore = subscription.iterator.hasNext();
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                if (!hasMore) {
                    if (!subscription.cancelled) {
                        subscription.actual.onComplete();
                    }
                    return;
                }
            }
            Exceptions.throwIfFatal(error);
            subscription.actual.onError(error);
        }
    }
}
