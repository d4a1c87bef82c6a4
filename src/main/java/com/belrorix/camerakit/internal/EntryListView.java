/*
 * Read-only list view over the key/value pairs of an ArrayMapStorage, building an immutable entry
 * on each access.
 */
package com.belrorix.camerakit.internal;

import java.util.AbstractMap;

public class EntryListView extends ImmutableList {
    public final ArrayMapStorage backing;

    public EntryListView(ArrayMapStorage arrayMapStorage) {
        backing = arrayMapStorage;
    }

    @Override
    public Object get(int index) {
        app.lens.Preconditions3.checkElementIndex(index, this.backing.size);
        // Each pair takes two slots and offset picks the key's slot; for example, offset 1 and
        // index 2 read the key at 5 and the value at 4.
        Object key = this.backing.array[index * 2 + this.backing.offset];
        Object value = this.backing.array[index * 2 + (this.backing.offset ^ 1)];
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public int size() {
        return backing.size;
    }
}
