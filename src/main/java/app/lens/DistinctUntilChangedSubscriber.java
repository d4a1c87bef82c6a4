package app.lens;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public final class DistinctUntilChangedSubscriber<T, K> extends BaseSubscriber3<T, T> implements FilterPredicate<T> {
    public K lastKey;
    public boolean hasLastKey;
    public final Mapper2<? super T, K> keySelector;
    public final PairPredicate<? super K, ? super K> comparer;

    @Override // app.lens.FilterPredicate
    public int toIndex(int requestedMode) {
        return requestFusion(requestedMode);
    }

    @Override // app.lens.ResultObserver
    public void onNext(T value) {
        // A dropped duplicate is replaced by requesting one more item.
        if (!tryOnNext(value)) {
            this.upstream.request(1L);
        }
    }

    @Override // app.lens.FilterPredicate
    public boolean tryOnNext(T value) {
        K key;
        if (this.done) {
            return false;
        }
        if (this.sourceMode == 0) {
            try {
                key = this.keySelector.apply(value);
                if (this.hasLastKey) {
                    boolean test = this.comparer.test(this.lastKey, key);
                    this.lastKey = key;
                    if (test) {
                        return false;
                    }
                } else {
                    this.hasLastKey = true;
                    this.lastKey = key;
                }
            } catch (Throwable t) {
                fail(t);
                return true;
            }
        }
        this.downstream.onNext(value);
        return true;
    }

    @Override // app.lens.FilterPredicate
    public T poll() throws IOException, NoSuchAlgorithmException {
        while (true) {
            T value = this.queue.poll();
            if (value == null) {
                return null;
            }
            K key = this.keySelector.apply(value);
            if (!this.hasLastKey) {
                this.hasLastKey = true;
                this.lastKey = key;
                return value;
            } else if (!this.comparer.test(this.lastKey, key)) {
                this.lastKey = key;
                return value;
            } else {
                this.lastKey = key;
                if (this.sourceMode != 1) {
                    this.upstream.request(1L);
                }
            }
        }
    }

    public DistinctUntilChangedSubscriber(ResultObserver<? super T> actual, Mapper2<? super T, K> keySelector, PairPredicate<? super K, ? super K> comparer) {
        super(actual);
        this.keySelector = keySelector;
        this.comparer = comparer;
    }
}
