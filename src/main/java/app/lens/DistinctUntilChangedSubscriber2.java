package app.lens;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * An observer that drops a value when its key equals the key of the previous value.
 *
 * @param <T> the value type
 */
public final class DistinctUntilChangedSubscriber2<T, K> extends BaseFuseableObserver<T, T> {

    public final ValueMapper<? super T, K> keySelector;
    public final PairPredicate<? super K, ? super K> comparer;

    public K lastKey;

    public boolean hasValue;

    public DistinctUntilChangedSubscriber2(
            Observer3<? super T> downstream,
            ValueMapper<? super T, K> keySelector,
            PairPredicate<? super K, ? super K> comparer
    ) {
        super(downstream);
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    public int requestFusion(int mode) {
        return requestFusionTransitively(mode);
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        if (fusionMode == 0) {
            K key;
            try {
                key = keySelector.apply(t);
                if (hasValue) {
                    boolean equal = comparer.test(lastKey, key);
                    lastKey = key;
                    if (equal) {
                        return;
                    }
                } else {
                    hasValue = true;
                    lastKey = key;
                }
            } catch (Throwable ex) {
                fail(ex);
                return;
            }
        }
        downstream.onNext(t);
    }

    @Override
    public T poll() throws IOException, NoSuchAlgorithmException {
        for (; ; ) {
            Object item = queue.poll();

            if (item == null) {
                return null;
            }

            K key = keySelector.apply((T) item);

            if (!hasValue) {
                hasValue = true;
                lastKey = key;
                return (T) item;
            }

            boolean equal = comparer.test(lastKey, key);
            lastKey = key;
            if (!equal) {
                return (T) item;
            }
        }
    }
}
