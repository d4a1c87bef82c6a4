package app.lens;

import java.util.Map;

public interface BiMap<K, V> extends Map<K, V> {

    /**
     * Returns this map with keys and values swapped.
     */
    BiMap<V, K> inverse();
}
