/*
 * Passes an item downstream only if its key, from keySelector, wasn't already in the seen-keys
 * collection. It filters in onNext when unfused and in poll when fused. The collection is cleared
 * on completion, on error and on clear.
 */
package app.lens;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

public final class DistinctByKeyObserver<T, K> extends BaseFuseableObserver<T, T> {
    public final Collection<? super K> seenKeys;
    public final Mapper2<? super T, K> keySelector;

    public DistinctByKeyObserver(Observer3<? super T> downstream, Mapper2<? super T, K> keySelector, Collection<? super K> seenKeys) {
        super(downstream);
        this.keySelector = keySelector;
        this.seenKeys = seenKeys;
    }

    @Override
    public int requestFusion(int i) {
        return this.transitiveFusion(i);
    }

    @Override
    public void onNext(T t) {
        // After a terminal event, further items are ignored.
        if (done) {
            return;
        }

        // fusionMode 0 means unfused. Otherwise onNext forwards only a null signal, and the real
        // items are filtered as poll drains the queue.
        if (fusionMode == 0) {
            boolean b;
            try {
                // A null key throws here and is caught, so fail(e) ends the stream. A duplicate
                // key makes add return false, and the item is dropped.
                Object key = Preconditions.checkNotNull(keySelector.apply(t), "The keySelector returned a null key");
                b = seenKeys.add((K) key);
            } catch (Throwable e) {
                fail(e);
                return;
            }
            if (b) {
                downstream.onNext(t);
            }
        } else {
            downstream.onNext(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            // An error that arrives after termination goes to the global hook rather than
            // downstream.
            ReactiveHooks.reportError(e);
        } else {
            done = true;
            // Releases the seen keys once the stream ends.
            seenKeys.clear();
            downstream.onError(e);
        }

    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;
            seenKeys.clear();
            downstream.onComplete();
        }
    }

    @Override
    public void clear() {
        seenKeys.clear();
        super.clear();
    }

    @Override
    public T poll() throws IOException, NoSuchAlgorithmException {
        while (true) {
            // Skips items with seen keys until a new key turns up or the queue is empty, which
            // yields null.
            Object t = queue.poll();
            if (t == null) {
                return null;
            }
            K key = Preconditions.checkNotNull(keySelector.apply((T) t), "The keySelector returned a null key");

            if (seenKeys.add(key)) {
                return (T) t;
            }
        }
    }
}
