/*
 * Array-backed immutable list that exposes only the first count slots of the array it is given.
 */
package com.belrorix.camerakit.internal;

import app.lens.Preconditions3;

public class RegularImmutableList<E> extends ImmutableList<E> {
    /**
     * Shared zero-length instance with an empty array and count 0.
     */
    public static final ImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0], 0);
    /**
     * May be smaller than elements.length; every read is bounded by count, never by the array's
     * length.
     */
    public final transient int count;
    public final transient Object[] elements;

    public RegularImmutableList(Object[] objArr, int i) {
        this.elements = objArr;
        this.count = i;
    }

    @Override
    public int copyIntoArray(Object[] objArr, int i) {
        // Copies count elements to the target starting at offset i and returns the next free
        // index, so count 3 at offset 2 returns 5.
        System.arraycopy(this.elements, 0, objArr, i, this.count);
        return i + this.count;
    }

    @Override
    public E get(int i) {
        // Indices are checked against count, so slots in the array past count can never be read.
        Preconditions3.checkElementIndex(i, this.count);
        return (E) this.elements[i];
    }

    @Override
    public int size() {
        return this.count;
    }
}
