/*
 * Read-only Map base whose query methods lazily build and cache key, value and entry views over
 * the subclass's entries array, then answer through those views. Each method casts this to
 * ImmutableHashMap to reach entries, entryCount and size, so a subclass that is not an
 * ImmutableHashMap fails with ClassCastException. entrySet, equals, hashCode and toString share
 * one cached entry view, and containsValue and values share one value view. Every mutator throws
 * UnsupportedOperationException.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import app.lens.MapBuilder;
import app.lens.Preconditions5;
import app.lens.SetHashes;

public abstract class AbstractImmutableMap<K, V> implements Map<K, V>, Serializable {
    /**
     * The three view caches are transient, so they start null after deserialization and are
     * rebuilt on first use rather than serialized.
     */
    public transient ElementSet<Map.Entry<K, V>> entrySetCache;
    public transient ElementSet<K> keySetCache;
    public transient ImmutableValueCollection<V> valuesCache;

    public static <K, V> MapBuilder<K, V> builder() {
        return new MapBuilder<>(4);
    }

    /**
     * clear, put, putAll and remove are final and always throw, so no subclass can make the map
     * mutable through this interface.
     */
    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsKey(Object obj) {
        // Presence is judged by get, so a key counts only when get returns a non-null value for
        // it.
        return get(obj) != null;
    }

    @Override
    public boolean containsValue(Object obj) {
        ImmutableValueCollection<V> immutableValueCollection = this.valuesCache;
        if (immutableValueCollection == null) {
            ImmutableHashMap immutableHashMap = (ImmutableHashMap) this;
            // The value view reads the entries array starting at index 1, whereas keySet starts
            // its view at index 0 over the same array and count.
            immutableValueCollection = (ImmutableValueCollection<V>) new ImmutableEntryList(immutableHashMap.entries, 1, immutableHashMap.entryCount);
            this.valuesCache = immutableValueCollection;
        }
        return immutableValueCollection.contains(obj);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        ElementSet<Map.Entry<K, V>> elementSet = this.entrySetCache;
        if (elementSet == null) {
            ImmutableHashMap immutableHashMap = (ImmutableHashMap) this;
            elementSet = new ImmutableEntrySet<>(immutableHashMap, immutableHashMap.entries, 0, immutableHashMap.entryCount);
            this.entrySetCache = elementSet;
        }
        return elementSet;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Map) {
            // Equality is delegated to entry-set comparison, so this map can equal any Map,
            // mutable or not, that holds the same mappings.
            return entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    @Override
    public abstract V get(Object obj);

    @Override
    public final V getOrDefault(Object obj, V v) {
        V v2 = get(obj);
        return v2 != null ? v2 : v;
    }

    @Override
    public int hashCode() {
        ElementSet<Map.Entry<K, V>> elementSet = this.entrySetCache;
        if (elementSet == null) {
            ImmutableHashMap immutableHashMap = (ImmutableHashMap) this;
            elementSet = new ImmutableEntrySet<>(immutableHashMap, immutableHashMap.entries, 0, immutableHashMap.entryCount);
            this.entrySetCache = elementSet;
        }
        // Reuses the entry view that entrySet caches, so calling hashCode first also fills
        // entrySetCache.
        return SetHashes.hashOf(elementSet);
    }

    @Override
    public boolean isEmpty() {
        return ((ImmutableHashMap) this).size() == 0;
    }

    @Override
    public Set<K> keySet() {
        ElementSet<K> elementSet = this.keySetCache;
        if (elementSet == null) {
            ImmutableHashMap immutableHashMap = (ImmutableHashMap) this;
            elementSet = new ImmutableKeySet<>(immutableHashMap, new ImmutableEntryList(immutableHashMap.entries, 0, immutableHashMap.entryCount));
            this.keySetCache = elementSet;
        }
        return elementSet;
    }

    @Override
    @Deprecated
    public final V put(K k, V v) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final V remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        int size = ((ImmutableHashMap) this).size();
        Preconditions5.checkNonNegative(size, "size");
        // The product is taken in long so a large size cannot overflow int, and it is capped at
        // 1073741824: 200000000 entries would ask for 1600000000 chars and get the cap instead.
        StringBuilder sb = new StringBuilder((int) Math.min(((long) size) * 8, 1073741824));
        sb.append('{');
        // z marks the first entry so ", " is written only between entries, giving {a=1, b=2}, or
        // {} when the map is empty.
        boolean z = true;
        for (Map.Entry<K, V> entry : entrySet()) {
            if (!z) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            z = false;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public Collection<V> values() {
        ImmutableValueCollection<V> immutableValueCollection = this.valuesCache;
        if (immutableValueCollection == null) {
            ImmutableHashMap immutableHashMap = (ImmutableHashMap) this;
            immutableValueCollection = (ImmutableValueCollection<V>) new ImmutableEntryList(immutableHashMap.entries, 1, immutableHashMap.entryCount);
            this.valuesCache = immutableValueCollection;
        }
        return immutableValueCollection;
    }
}
