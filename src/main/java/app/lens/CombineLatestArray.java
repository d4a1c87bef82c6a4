/*
 * Combines the latest values of several publisher sources into results produced by the combiner.
 * On subscribe, the sources are taken from the array or drained from the iterable. With no sources
 * the observer is completed at once. With one source, each value is wrapped for the combiner
 * without a coordinator. Otherwise a g58 is given to the observer first, and then each source is
 * subscribed to the matching h58 in its n array.
 */
package app.lens;

import com.belrorix.camerakit.internal.g58;
import com.belrorix.camerakit.internal.h58;
import com.belrorix.camerakit.internal.yn8;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

public final class CombineLatestArray<T, R> extends FloatValue<R> {
    public final PublisherSource[] sources;
    public final Iterable<? extends PublisherSource<? extends T>> sourcesIterable;
    public final Mapper2<? super Object[], ? extends R> combiner;
    public final int bufferSize;

    public CombineLatestArray(PublisherSource[] sources, Mapper2 combiner, int bufferSize, boolean delayErrors) {
        this.sources = sources;
        this.sourcesIterable = null;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
    }

    public CombineLatestArray(Iterable<? extends PublisherSource<? extends T>> sourcesIterable, Mapper2<? super Object[], ? extends R> combiner, int bufferSize, boolean delayErrors) {
        this.sources = null;
        this.sourcesIterable = sourcesIterable;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(ResultObserver<? super R> s) {
        PublisherSource[] sources = this.sources;
        int count;
        // With no array, the iterable is drained into a buffer that starts with 8 slots; count
        // tracks how many are filled.
        if (sources == null) {
            sources = new PublisherSource[8];
            count = 0;
            Iterator<? extends PublisherSource<? extends T>> it;
            try {
                it = Preconditions.checkNotNull(this.sourcesIterable.iterator(), "The iterator returned is null");
            } catch (Throwable ex) {
                // A failure from iterator() is reported as onSubscribe with yn8.INSTANCE and then
                // onError, so the observer still gets onSubscribe before any other signal; fatal
                // errors are rethrown by throwIfFatal first.
                Exceptions.throwIfFatal(ex);
                s.onSubscribe(yn8.INSTANCE);
                s.onError(ex);
                return;
            }
            while (true) {
                boolean hasNext;
                try {
                    hasNext = it.hasNext();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    s.onSubscribe(yn8.INSTANCE);
                    s.onError(ex);
                    return;
                }
                if (!hasNext) break;
                PublisherSource<? extends T> source;
                try {
                    source = Preconditions.checkNotNull(it.next(), "The publisher returned by the iterator is null");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    s.onSubscribe(yn8.INSTANCE);
                    s.onError(ex);
                    return;
                }
                // When the buffer is full it grows by a quarter of count: 8 becomes 10, 10 becomes
                // 12, and 12 becomes 15.
                if (count == sources.length) {
                    final PublisherSource[] grown = new PublisherSource[count + (count >> 2)];
                    System.arraycopy(sources, 0, grown, 0, count);
                    sources = grown;
                }
                sources[count++] = source;
            }
        } else {
            // The array is used as given; its length is the source count.
            count = sources.length;
        }
        // No sources means nothing to combine, so the observer is completed right after
        // onSubscribe.
        if (count == 0) {
            s.onSubscribe(yn8.INSTANCE);
            s.onComplete();
            return;
        }
        // A single source skips g58; each value goes through Unwrapper instead.
        if (count == 1) {
            sources[0].subscribe(new MappingSubscriber<>(s, new Unwrapper()));
            return;
        }
        // The observer receives main before any source is subscribed. The loop stops early once
        // main.w or main.u is true, so later sources are then never subscribed.
        g58 main = new g58<>(s, this.combiner, count, this.bufferSize, false);
        s.onSubscribe(main);
        h58[] n = main.n;
        for (int i = 0; i < count && !main.w && !main.u; ++i) {
            sources[i].subscribe(n[i]);
        }
    }

    /**
     * Wraps each value in a one-element array, so the combiner gets the same Object[] shape as in
     * the multi-source path.
     */
    public final class Unwrapper implements Mapper2<T, R> {
        @Override
        public R map(final T t) throws IOException, NoSuchAlgorithmException {
            return CombineLatestArray.this.combiner.map(new Object[] { t });
        }
    }
}
