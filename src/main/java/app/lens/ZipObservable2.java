/*
 * Zips several sources together. On subscription it collects the sources from the array or, when
 * there is no array, from the iterable. With no sources it completes at once; otherwise a zip
 * coordinator combines their items through the zipper. The downstream receives the coordinator as
 * its disposable before any source is subscribed.
 */
package app.lens;

import com.belrorix.camerakit.internal.EmptyDisposable;
import com.belrorix.camerakit.internal.ZipCoordinator;
import com.belrorix.camerakit.internal.ZipInner;

public final class ZipObservable2<T, R> extends Observable2<R> {
    public final ObservableSource2[] sources;
    public final Iterable<? extends ObservableSource2<? extends T>> sourcesIterable;
    public final Function<? super Object[], ? extends R> zipper;
    public final int bufferSize;

    @Override
    public void subscribeActual(Observer3<? super R> observer) {
        ObservableSource2[] sources = this.sources;
        int count = 0;
        if (sources == null) {
            // The array starts with room for 8 and grows by a quarter when full: 8 becomes 10,
            // then 12, then 15.
            sources = new Observable2[8];
            for (ObservableSource2<? extends T> p : sourcesIterable) {
                if (count == sources.length) {
                    ObservableSource2[] b = new ObservableSource2[count + (count >> 2)];
                    System.arraycopy(sources, 0, b, 0, count);
                    sources = b;
                }
                sources[count++] = p;
            }
        } else {
            count = sources.length;
        }

        // With no sources there is nothing to combine, so the observer completes right away.
        if (count == 0) {
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onComplete();
            return;
        }

        ZipCoordinator<T, R> zc = new ZipCoordinator<T, R>(observer, zipper, count, bufferSize, false);

        // There is one inner observer per collected source, and the loop pairs source i with inner
        // i.
        ZipInner[] observers = zc.inners;
        int len = observers.length;
        zc.downstream.onSubscribe(zc);

        for (int i = 0; i < len; i++) {
            // Checked before each subscribe, so an early error or dispose skips the remaining
            // sources.
            if (zc.cancelled || zc.failed) {
                return;
            }
            sources[i].subscribe(observers[i]);
        }
    }

    public ZipObservable2(ObservableSource2[] sources,
                          Iterable<? extends ObservableSource2<? extends T>> sourcesIterable,
                          Function<? super Object[], ? extends R> zipper, int bufferSize, boolean delayError) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
        this.zipper = zipper;
        this.bufferSize = bufferSize;
    }
}
