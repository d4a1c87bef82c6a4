/*
 * Combines several sources item by item through the zipper, first copying the sources into an
 * array. No sources completes at once, and a null source or a failing iterator ends in an error.
 * One source skips coordination: each item is wrapped in a one-element array for the zipper. For
 * more, a bc8 coordinator is handed to the observer and then one inner observer per source is
 * subscribed in order.
 */
package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.bc8;
import com.belrorix.camerakit.internal.cc8;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Iterator;

public final class ZipSource<T, R> extends SourceObservable5<R> {

    public final Iterable<? extends Source<? extends T>> sources;
    public final Mapper2<? super Object[], ? extends R> zipper;

    public ZipSource(Iterable<? extends Source<? extends T>> sources,
                     Mapper2<? super Object[], ? extends R> zipper) {
        this.sources = sources;
        this.zipper = zipper;
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        // Starts with room for 8 sources and grows by a quarter when full: 8, 10, 12, 15, 18.
        Source[] sources = new Source[8];
        int count = 0;

        try {
            Iterator iterator = this.sources.iterator();
            while (iterator.hasNext()) {
                Source source = (Source) iterator.next();
                if (source == null) {
                    NullPointerException e = new NullPointerException("One of the sources is null");
                    // The observer gets a subscription before the error, since a terminal event
                    // must come after onSubscribe.
                    observer.onSubscribe(a28.INSTANCE);
                    observer.onError(e);
                    return;
                }
                if (count == sources.length) {
                    sources = Arrays.copyOf(sources, (count >> 2) + count);
                }
                sources[count++] = source;
            }
        } catch (Throwable t) {
            // Fatal errors are rethrown; any other failure while iterating reaches the observer as
            // an error.
            FatalErrors.throwIfFatal(t);
            observer.onSubscribe(a28.INSTANCE);
            observer.onError(t);
            return;
        }

        // No sources means completion with no items.
        if (count == 0) {
            observer.onSubscribe(a28.INSTANCE);
            observer.onComplete();
            return;
        }

        if (count == 1) {
            ((SourceObservable5) sources[0]).subscribe(new MapObserver<>(observer, new ZipperAdapter()));
            return;
        }

        bc8 coordinator = new bc8<>(observer, count, zipper);
        observer.onSubscribe(coordinator);
        for (int i = 0; i < count; i++) {
            // Subscribing stops as soon as coordinator.o() returns true, leaving the remaining
            // sources unsubscribed.
            if (coordinator.o()) {
                return;
            }
            cc8 inner = coordinator.n[i];
            ((SourceObservable5) sources[i]).subscribe(inner);
        }
    }

    public final class ZipperAdapter implements Mapper2<T, R> {
        @Override
        public R apply(T t) throws IOException, NoSuchAlgorithmException {
            // The single item goes to the zipper as a one-element array; a null result fails with
            // the given message.
            return Preconditions.checkNotNull(zipper.apply(new Object[] { t }), "The zipper returned a null value");
        }
    }
}
