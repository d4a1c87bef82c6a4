package app.lens;

public abstract class KeyedSingle<K, T> extends Observable2<T> {
    public final K key;

    public KeyedSingle(K k) {
        this.key = k;
    }
}
