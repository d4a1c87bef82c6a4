package app.lens;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class pl3 implements s93 {
    // Serialized size of every entry of the map field, each with its tag.
    public int a(int number, Object mapData, Object defaultEntry) {
        com.belrorix.camerakit.internal.lx mapField = (com.belrorix.camerakit.internal.lx) mapData;
        em2 metadata = (em2) defaultEntry;
        int size = 0;
        if (!mapField.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) mapField.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                int tagSize = xx5.t(number);
                int entrySize = em2.a(metadata.a, key, value);
                size += tagSize + (xx5.E(entrySize) + entrySize);
            }
        }
        return size;
    }

    // New mutable map field, copied from the shared empty one.
    public Object b(Object mapDefault) {
        LinkedHashMap empty = com.belrorix.camerakit.internal.lx.l;
        return empty.isEmpty() ? new com.belrorix.camerakit.internal.lx<>() : new com.belrorix.camerakit.internal.lx<>(empty);
    }

    // Merges src into dest, copying dest first when it is immutable.
    public Object c(Object dest, Object src) {
        com.belrorix.camerakit.internal.lx mine = (com.belrorix.camerakit.internal.lx) dest;
        LinkedHashMap other = (com.belrorix.camerakit.internal.lx) src;
        if (!other.isEmpty()) {
            if (!mine.m) {
                if (mine.isEmpty()) {
                    mine = new com.belrorix.camerakit.internal.lx<>();
                } else {
                    mine = new com.belrorix.camerakit.internal.lx<>(mine);
                }
            }
            mine.c();
            if (!other.isEmpty()) {
                mine.putAll(other);
            }
        }
        return mine;
    }
}
