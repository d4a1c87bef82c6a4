/*
 * Immutable set holding exactly one element. Size, iteration, containment, array copying and the
 * list view all work from that single element. The hash code is the element's own hash, computed
 * lazily and cached in a transient field.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;

import app.lens.ObjectChecks;
import app.lens.Preconditions3;
import app.lens.ReadOnlyListIterator;
import app.lens.SingleElementIterator;

public final class SingletonImmutableSet<E> extends ElementSet<E> {
  public final transient E element;

  public SingletonImmutableSet(E element) {
    this.element = Preconditions3.checkNotNull(element);
  }

  // Carries the hashCode of `element` if it's already been computed.
  public transient int hashCache;

  /**
   * This constructor does no null check. A passed hash of 0 leaves the cache empty, so the hash is
   * computed on first use.
   */
  public SingletonImmutableSet(E element, int hashCode) {
    this.element = element;
    this.hashCache = hashCode;
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public Iterator iterator() {
    return new SingleElementIterator(element);
  }

  @Override
  public boolean contains(Object target) {
    return element.equals(target);
  }

  @Override
  public int copyIntoArray(Object[] dst, int offset) {
    // Writes one slot and returns the next free offset, so dst must have room at offset.
    dst[offset] = element;
    return offset + 1;
  }

  @Override
  public ImmutableList<E> createAsList() {
    ReadOnlyListIterator<Object> emptyIterator = ImmutableList.EMPTY_ITERATOR;
    Object[] elements = new Object[] {element};
    // Rejects a null element before the list is built.
    for (int i = 0; i < 1; i++) {
      ObjectChecks.checkElementNotNull(elements[i], i);
    }
    return new RegularImmutableList<>(elements, 1);
  }

  @Override
  public final int hashCode() {
    int code = hashCache;
    // Zero doubles as "not yet computed", so an element whose hash is 0 is rehashed on every call.
    if (code == 0) {
      code = element.hashCode();
      hashCache = code;
    }
    return code;
  }

  @Override
  public boolean isHashCodeFast() {
    // Reports a fast hash code only once the cache holds a non-zero value.
    return hashCache != 0;
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  @Override
  public String toString() {
    String elementToString = element.toString();
    return new StringBuilder(elementToString.length() + 2)
        .append('[')
        .append(elementToString)
        .append(']')
        .toString();
  }
}
