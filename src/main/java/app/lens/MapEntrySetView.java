/*
 * Entry-set view over an em map that reuses the key-set view base. Element i is a HashBiMapEntry
 * for map slot i. Membership and removal look up the entry's key slot and compare the value stored
 * at that slot in the map's l array.
 */
package app.lens;

import com.belrorix.camerakit.internal.em;

import java.util.Map;

public class MapEntrySetView<K, V> extends MapKeySetView {
  /**
   * @param map map to adapt to entry set view
   */
  public MapEntrySetView(em map) {
    super(map);
  }

  @Override
  public Object elementAt(int index) {
    return new HashBiMapEntry<>(map, index);
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean contains(Object o) {
    if (!(o instanceof Map.Entry)) {
      return false;
    }

    K key;
    V value1;
    {
      Map.Entry<K, V> e = (Map.Entry<K, V>) o;
      key = e.getKey();
      value1 = e.getValue();
    }
    // A lookup result of -1 gives false. A found key whose stored value differs from the entry's
    // value is also not contained.
    int index = map.b(key);
    if (index == -1) {
      return false;
    }
    Object value2 = map.l[index];

    if (EqualityUtils.areEqual(value2, value1)) {
      return true;
    }

    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean remove(Object o) {
    if (!(o instanceof Map.Entry)) {
      return false;
    }

    K key;
    V value1;

    {
      Map.Entry<K, V> e = (Map.Entry<K, V>) o;
      key = e.getKey();
      value1 = e.getValue();
    }
    // The key is hashed once and that hash is passed to both the lookup and f. f runs only when
    // the key is found and the stored value equals the entry's value; otherwise the map is
    // unchanged.
    final int keyHash = HashUtils.hashOf(key);
    final int index = map.b(key, keyHash);
    if (index == -1) {
      return false;
    }
    Object value2 = map.l[index];

    if (EqualityUtils.areEqual(value2, value1)) {
      map.f(index, keyHash);
      return true;
    }

    return false;
  }
}
