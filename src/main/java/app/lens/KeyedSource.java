package app.lens;

import com.belrorix.camerakit.internal.cg8;

public final class KeyedSource<K, T> extends KeyedSingle<K, T> {
    public final cg8<T, K> upstream;

    public KeyedSource(K key, cg8<T, K> groupedUnicastSource) {
        super(key);
        this.upstream = groupedUnicastSource;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        this.upstream.a(observer);
    }
}
