/*
 * Abstract set view over an em map. size returns map.n, clear clears the map, and iteration uses
 * an EntryIterator over this view. Subclasses supply elementAt to produce an element for an index.
 */
package app.lens;

import java.util.AbstractSet;
import java.util.Iterator;

public abstract class MapKeySetView<K, V, T> extends AbstractSet<T> {
    public final com.belrorix.camerakit.internal.em<K, V> map;

    public MapKeySetView(com.belrorix.camerakit.internal.em<K, V> map) {
        this.map = map;
    }

    public abstract T elementAt(int index);

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Iterator<T> iterator() {
        return new EntryIterator(this);
    }

    @Override
    public int size() {
        return map.n;
    }
}
