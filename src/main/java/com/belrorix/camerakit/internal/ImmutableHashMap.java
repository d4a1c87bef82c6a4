/*
 * A read-only map over a flattened key/value array. fromEntries returns the shared EMPTY for zero
 * entries, stores one entry with no index table, and for two or more builds an open-addressing
 * table of key positions. While that table is filled, a repeated key fails the whole build. get
 * then probes the table linearly, starting at the mixed hash of the key.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;

import app.lens.HashUtils;
import app.lens.Preconditions3;
import app.lens.Preconditions5;

public final class ImmutableHashMap<K, V> extends AbstractImmutableMap<K, V> {
  /**
   * Shared empty map with no table and zero entries, so get returns null without probing.
   */
  public static final AbstractImmutableMap<Object, Object> EMPTY = new ImmutableHashMap<>(null, new Object[0], 0);

  /**
   * Keys and values, stored flattened into one array. keys are stored in even indices, values in
   * odd indices.
   */
  public final transient Object[] entries;

  /** Open-addressing table of key indices into {@link #entries}, -1 for empty slots. */
  public final transient int hashTable[];

  public final transient int entryCount;

  @SuppressWarnings("unchecked")
  @Override
  public V get(Object key) {
    // The mask is the table length minus one, or 0 when there is no table.
    final int mask = (hashTable == null) ? 0 : ((int) ((long) hashTable.length)) - 1;
    if (key == null) {
      return null;
    } else if (entryCount == 1) {
      if (entries[0].equals(key)) {
        return (V) entries[1];
      } else {
        return null;
      }
    } else if (hashTable == null) {
      return null;
    }
    // Each miss moves one slot further and wraps through the mask; the loop ends only on an empty
    // slot or a matching key.
    for (int i = HashUtils.mixHashCode(key.hashCode());; i++) {
      i &= mask;
      int index = hashTable[i];
      if (index == -1) {
        return null;
      } else if (entries[index].equals(key)) {
        // Keys sit at even indices, so index ^ 1 is the following odd slot that holds the value;
        // for example, a key at 4 has its value at 5.
        return (V) entries[index ^ 1];
      } // else keep probing
    }
  }

  @SuppressWarnings("unchecked")
  public static <K, V> ImmutableHashMap<K, V> fromEntries(int n, Object[] flattened) {
    if (n == 0) {
      return (ImmutableHashMap<K, V>) EMPTY;
    }
    if (n == 1) {
      Preconditions5.checkEntry(flattened[0], flattened[1]);
      return new ImmutableHashMap<>(null, flattened, 1);
    }

    // n may not exceed the number of pairs in the array; for example, a 6-element array allows n
    // up to 3, and only the first n pairs are indexed.
    Preconditions3.checkPositionIndex(n, flattened.length >> 1);

    int[] table = null;
    if (n == 1) {
      Preconditions5.checkEntry(flattened[0], flattened[1]);
    } else {
      int tableSize = ElementSet.chooseTableSize(n);
      int mask = tableSize - 1;
      table = new int[tableSize];
      // Empty slots are -1 because 0 is a real position, the first key.
      Arrays.fill(table, -1);
      for (int i = 0; i < n; i++) {
        // The table stores the key's array position, so the third entry, with i = 2, is stored as
        // 4.
        final int idx = i * 2;
        Object key = flattened[idx];
        Object value = flattened[idx + 1];
        Preconditions5.checkEntry(key, value);
        for (int h = HashUtils.mixHashCode(key.hashCode());; h++) {
          h &= mask;
          int previousIndex = table[h];
          if (previousIndex == -1) {
            table[h] = idx;
            break;
          } else if (flattened[previousIndex].equals(key)) {
            throw new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value
                + " and " + flattened[previousIndex] + "=" + flattened[previousIndex ^ 1]);
          }
        }
      }
    }
    return new ImmutableHashMap<>(table, flattened, n);
  }

  public ImmutableHashMap(int[] table, Object entries[], int entryCount) {
    this.hashTable = table;
    this.entries = entries;
    this.entryCount = entryCount;
  }

  @Override
  public int size() {
    return entryCount;
  }
}
