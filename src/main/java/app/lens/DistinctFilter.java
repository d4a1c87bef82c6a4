/*
 * Subscriber stage that drops an item whose extracted key equals, under keyComparer, the key of
 * the item just before it, and passes the rest downstream. It serves both push delivery (onNext
 * and matches) and fused queue polling (poll), and both paths share lastKey and hasLastKey. The
 * first item always passes, and a dropped item is replaced by requesting one more from upstream.
 */
package app.lens;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public final class DistinctFilter<T, K> extends BaseSubscriber<T, T> {
    public K lastKey;
    public boolean hasLastKey;
    public final Function<? super T, K> keyExtractor;
    public final PairPredicate<? super K, ? super K> keyComparer;

    public DistinctFilter(FilterPredicate<? super T> downstream, Function<? super T, K> function, PairPredicate<? super K, ? super K> pairPredicate) {
        super(downstream);
        this.keyExtractor = function;
        this.keyComparer = pairPredicate;
    }

    @Override
    public int toIndex(int i) {
        // Returns whatever requestFusion decides for the requested mode i.
        return requestFusion(i);
    }

    @Override
    public void onNext(T t) {
        if (!matches(t)) {
            // A false result means the item was dropped or the stage is done, so one more item is
            // requested.
            this.upstreamSubscription.request(1L);
        }
    }

    // Returns false when the item repeats the previous key and was dropped.
    @Override
    public boolean matches(T t) {
        if (this.done) {
            return false;
        }
        // Once sourceMode is non-zero, items go straight to downstream.matches with no key
        // tracking in this method.
        if (this.sourceMode != 0) {
            return this.downstream.matches(t);
        }
        try {
            K key = this.keyExtractor.apply(t);
            if (this.hasLastKey) {
                boolean equal = this.keyComparer.test(this.lastKey, key);
                // lastKey is updated even for a dropped item, so each item is compared with the
                // one just before it; for example, keys A, A, B, A pass A, B, A.
                this.lastKey = key;
                if (equal) {
                    return false;
                }
            } else {
                this.hasLastKey = true;
                this.lastKey = key;
            }
        } catch (Throwable th) {
            // An error from the extractor or comparer ends the stage through fail and counts as
            // handled, so onNext makes no extra request.
            fail(th);
            return true;
        }
        this.downstream.onNext(t);
        return true;
    }

    @Override
    public T poll() throws IOException, NoSuchAlgorithmException {
        while (true) {
            // Null means the queue has nothing ready, and it is returned as is.
            T poll = this.queueSubscription.poll();
            if (poll == null) {
                return null;
            }
            K key = this.keyExtractor.apply(poll);
            if (!this.hasLastKey) {
                this.hasLastKey = true;
                this.lastKey = key;
                return poll;
            }
            boolean equal = this.keyComparer.test(this.lastKey, key);
            this.lastKey = key;
            if (!equal) {
                return poll;
            }
            // A skipped item gets a replacement request unless sourceMode is 1.
            if (this.sourceMode != 1) {
                this.upstreamSubscription.request(1L);
            }
        }
    }
}
