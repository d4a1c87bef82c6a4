/*
 * A key-set view over an immutable map. Membership is decided by a lookup in the backing map,
 * while iteration, array copying and asList all go through the supplied key list.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;

public final class ImmutableKeySet<K> extends ElementSet<K> {
  public final transient AbstractImmutableMap<K, ?> map;
  public final transient ImmutableList<K> asList;

  public ImmutableKeySet(AbstractImmutableMap<K, ?> map, ImmutableList<K> asList) {
    this.map = map;
    this.asList = asList;
  }

  @Override
  public ImmutableList<K> asList() {
    return asList;
  }

  @Override
  public boolean contains(Object object) {
    return map.get(object) != null;
  }

  @Override
  public Iterator iterator() {
    return asList.listIterator(0);
  }

  @Override
  public int copyIntoArray(Object[] dst, int offset) {
    return asList.copyIntoArray(dst, offset);
  }

  @Override
  public int size() {
    // The size comes from the map, which must be a SizedImmutableMap or this cast throws
    // ClassCastException.
    return ((SizedImmutableMap) map).size;
  }

  @Override
  public boolean isPartialView2() {
    return true;
  }
}
