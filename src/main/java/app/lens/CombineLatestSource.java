/*
 * Observable that subscribes to a set of sources, given either as an array or as an iterable, and
 * passes their values to a combiner through a bk8 coordinator. subscribeActual first gathers the
 * sources into an array and completes at once when there are none. It then creates one
 * QueueSubscriber per source and subscribes them in index order.
 */
package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.bk8;

public final class CombineLatestSource<T, R> extends Observable2<R> {

    public final ObservableSource2[] sources;

    public final Iterable<? extends ObservableSource2<? extends T>> sourcesIterable;

    public final Function<? super Object[], ? extends R> combiner;
    public final int bufferSize;
    public final boolean delayError;

    @Override
    public void subscribeActual(Observer3<? super R> observer) {
        // The array field wins when it is present; sourcesIterable is walked only when sources is
        // null.
        ObservableSource2[] sourceArray = this.sources;
        int index = 0;
        int count = 0;
        if (sourceArray == null) {
            sourceArray = new Observable2[8];
            for (ObservableSource2 observableSource : this.sourcesIterable) {
                // Grow the array by a quarter when it is full.
                if (count == sourceArray.length) {
                    // With eight slots full, the new length is 8 + (8 >> 2) = 10, then 12, then
                    // 15.
                    ObservableSource2[] grown = new ObservableSource2[(count >> 2) + count];
                    System.arraycopy(sourceArray, 0, grown, 0, count);
                    sourceArray = grown;
                }
                int next = count + 1;
                sourceArray[count] = observableSource;
                count = next;
            }
        } else {
            count = sourceArray.length;
        }
        // With no sources, the observer receives a28.INSTANCE as its subscription and then
        // onComplete immediately, and the combiner is never called.
        if (count == 0) {
            observer.onSubscribe(a28.INSTANCE);
            observer.onComplete();
            return;
        }
        bk8 coordinator = new bk8(observer, this.combiner, count, this.delayError);
        int bufferSize = this.bufferSize;
        QueueSubscriber[] observers = coordinator.n;
        int observerCount = observers.length;
        // Every subscriber shares the same coordinator and the same bufferSize.
        for (int j = 0; j < observerCount; j++) {
            observers[j] = new QueueSubscriber(coordinator, bufferSize);
        }
        // All subscribers exist before coordinator.l.a runs and before any source is subscribed.
        coordinator.lazySet(0);
        coordinator.l.a(coordinator);
        // Subscription stops early once coordinator.q is true, and later sources are then left
        // unsubscribed.
        while (index < observerCount && !coordinator.q) {
            sourceArray[index].subscribe(observers[index]);
            index++;
        }
    }

    public CombineLatestSource(ObservableSource2[] sources, Iterable sourcesIterable, Function combiner, int bufferSize, boolean delayError) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }
}
