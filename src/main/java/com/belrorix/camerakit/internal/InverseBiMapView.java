/*
 * Presents BiMapImpl with keys and values swapped. It holds no entries of its own: every read and
 * write goes to the backing map through the backing map's value-side lookups, so a change made
 * through either view shows in the other. The entry set view is created lazily and cached here.
 * The key set is cached on the backing map.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import app.lens.BiMap;
import app.lens.HashUtils;
import app.lens.MapEntrySetView;

/**
 * The inverse view of a bimap.
 */
public class InverseBiMapView<K, V> extends AbstractMap<V, K> implements BiMap<V, K>, Serializable {

    public final BiMapImpl<K, V> biMap;
    public transient Set<Map.Entry<V, K>> entrySetCache;

    public InverseBiMapView(BiMapImpl<K, V> biMap) {
        this.biMap = biMap;
    }

    @Override
    public BiMap<K, V> inverse() {
        return biMap;
    }

    @Override
    public void clear() {
        biMap.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        // A key of this view is a value of the backing map, so the lookup is by value.
        return biMap.findEntryByValue(key) != -1;
    }

    @Override
    public boolean containsValue(Object value) {
        return biMap.findEntryByKey(value) != -1;
    }

    @Override
    public Set<Map.Entry<V, K>> entrySet() {
        Set<Map.Entry<V, K>> result = entrySetCache;
        if (result == null) {
            result = new MapEntrySetView<>(biMap);
            entrySetCache = result;
        }
        return result;
    }

    @Override
    public K get(Object key) {
        int index;
        // The index found through the value-side lookup is the same slot that holds the paired key
        // in biMap.keys.
        if ((index = biMap.findEntryByValue(key)) == -1) {
            return null;
        } else {
            return (K) biMap.keys[index];
        }
    }

    @Override
    public Set<V> keySet() {
        Set result = biMap.valueSetView;
        if (result == null) {
            // The view is stored on the backing map, so later calls from this view reuse the same
            // instance.
            result = biMap.new ValueSet();
            biMap.valueSetView = result;
        }
        return result;
    }

    @Override
    public K put(V key, K value) {
        return biMap.putInverse(key, value, false);
    }

    @Override
    public K remove(Object key) {
        K oldValue;
        final int hash = HashUtils.hashOf(key);
        // The hash is computed once and passed both to the lookup and to
        // removeEntryValueHashKnown, so the key is not hashed a second time.
        final int index = biMap.findEntry(key, hash, biMap.valueHashTable, biMap.nextInBucketValueToKey, biMap.values);
        if (index == -1) {
            oldValue = null;
        } else {
            oldValue = (K) biMap.keys[index];
            biMap.removeEntryValueHashKnown(index, hash);
        }
        return oldValue;
    }

    @Override
    public int size() {
        return biMap.size;
    }

    @Override
    public Collection values() {
        // The values of the inverse are the backing map's keys.
        return biMap.keySet();
    }

}
