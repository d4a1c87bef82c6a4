package app.lens;

import java.util.Map;

public final class Node2<K, V> implements Map.Entry<K, V> {
    public Node2<K, V> left;
    public Node2<K, V> right;
    public Node2<K, V> next;
    public Node2<K, V> parent;
    public Node2<K, V> prev;
    public V value;
    public final K key;
    public int height;

    public Node2(Node2<K, V> parent, K key, Node2<K, V> next, Node2<K, V> prev) {
        this.parent = parent;
        this.key = key;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        prev.next = this;
        next.prev = this;
    }

    @Override // java.util.Map.Entry
    public boolean equals(Object obj) {
        return (obj instanceof Map.Entry) && (this.key == null ? ((Map.Entry) obj).getKey() == null : this.key.equals(((Map.Entry) obj).getKey())) && (this.value == null ? ((Map.Entry) obj).getValue() == null : this.value.equals(((Map.Entry) obj).getValue()));
    }

    @Override // java.util.Map.Entry
    public K getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public V getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public int hashCode() {
        return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value != null ? this.value.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public V setValue(V v) {
        V previous = this.value;
        this.value = v;
        return previous;
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }

    public Node2() {
        this.key = null;
        this.prev = this;
        this.next = this;
    }
}
