/*
 * Read-only list view over an array of alternating pairs that exposes one side of each pair; for
 * example, with offset 1, get(2) reads entries[5].
 */
package com.belrorix.camerakit.internal;

import app.lens.Preconditions3;

public final class ImmutableEntryList extends ImmutableList<Object> {

    public final transient Object[] entries;
    public final transient int offset;
    public final transient int length;

    public ImmutableEntryList(Object[] entries, int offset, int length) {
        this.entries = entries;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        // Bounds are checked against length, which counts pairs, so the array needs at least 2 *
        // (length - 1) + offset + 1 slots.
        Preconditions3.checkIndex(index, length);
        // Entries are interleaved in pairs; offset picks the element within each pair.
        return entries[(index * 2) + offset];
    }

    @Override
    public int size() {
        return length;
    }
}
