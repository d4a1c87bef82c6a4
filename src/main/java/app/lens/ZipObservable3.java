/*
 * Subscribes each observer to every source and combines their values through the zipper. A single
 * source bypasses the coordinator and is mapped directly, with each value wrapped in a one-element
 * array. Otherwise a bc8 coordinator is handed to the observer first, and then each source is
 * subscribed with its matching inner cc8. A null source stops the subscribing loop.
 */
package app.lens;

import com.belrorix.camerakit.internal.bc8;
import com.belrorix.camerakit.internal.cc8;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * Correlates the values of multiple ObservableOnSubscribes in a one-to-one
 * fashion via a selector
 */
public final class ZipObservable3<T, R> extends SourceObservable5<R> {
    public final ReactiveSource[] sources;
    public final Mapper2<? super Object[], ? extends R> zipper;

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        ReactiveSource[] sources = this.sources;
        int count = sources.length;

        // One source needs no coordination: its values go through ZipMapper, which wraps each one
        // in a one-element array for the zipper.
        if (count == 1) {
            ((SourceObservable5) sources[0]).subscribe(new MapObserver<>(observer, new ZipMapper()));
            return;
        }

        bc8 parent = new bc8<>(observer, count, zipper);

        // onSubscribe runs before any inner subscription, and the parent.o() check at the start of
        // each iteration can then end the loop early.
        observer.onSubscribe(parent);

        for (int i = 0; i < count; i++) {
            if (parent.o()) {
                return;
            }

            ReactiveSource source = sources[i];
            if (source == null) {
                NullPointerException npe = new NullPointerException("One of the sources is null");
                // A positive value from parent.getAndSet(0) sends the error through parent.a(i)
                // and parent.l; otherwise it goes to ReactiveHooks.reportError. In both cases the
                // return means no later source is subscribed.
                if (parent.getAndSet(0) > 0) {
                    parent.a(i);
                    parent.l.a(npe);
                } else {
                    ReactiveHooks.reportError(npe);
                }
                return;
            }
            // Source i is paired with the inner observer at the same index in parent.n.
            cc8 inner = parent.n[i];

            ((SourceObservable5) source).subscribe(inner);
        }
    }

    public ZipObservable3(ReactiveSource[] sources, Mapper2 zipper) {
        this.sources = sources;
        this.zipper = zipper;
    }

    /**
     * Inner class so that it can use the enclosing zipper.
     */
    public final class ZipMapper implements Mapper2<T, R> {

        @Override
        public R apply(T t) throws IOException, NoSuchAlgorithmException {
            // A null result from the zipper is rejected with the message given here.
            return Preconditions.checkNotNull(zipper.apply(new Object[] {t}),
                    "The zipper returned a null value");
        }
    }

}
