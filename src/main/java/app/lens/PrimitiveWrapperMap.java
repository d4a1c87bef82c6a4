/*
 * Builds a read-only map from each of the nine primitive class tokens, void included, to its
 * wrapper class, filled once during class initialization.
 */
package app.lens;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class PrimitiveWrapperMap {
    public static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;

    static {
        // Capacity 16 holds the nine entries without resizing, because the threshold at the
        // default 0.75 load factor is 12.
        HashMap primToWrap = new HashMap(16);
        HashMap wrapToPrim = new HashMap<>(16);
        primToWrap.put(Boolean.TYPE, Boolean.class);
        wrapToPrim.put(Boolean.class, Boolean.TYPE);

        primToWrap.put(Byte.TYPE, Byte.class);
        wrapToPrim.put(Byte.class, Byte.TYPE);

        primToWrap.put(Character.TYPE, Character.class);
        wrapToPrim.put(Character.class, Character.TYPE);

        primToWrap.put(Double.TYPE, Double.class);
        wrapToPrim.put(Double.class, Double.TYPE);

        primToWrap.put(Float.TYPE, Float.class);
        wrapToPrim.put(Float.class, Float.TYPE);

        primToWrap.put(Integer.TYPE, Integer.class);
        wrapToPrim.put(Integer.class, Integer.TYPE);

        primToWrap.put(Long.TYPE, Long.class);
        wrapToPrim.put(Long.class, Long.TYPE);

        primToWrap.put(Short.TYPE, Short.class);
        wrapToPrim.put(Short.class, Short.TYPE);

        // Void.TYPE is included, so void.class maps to Void.class.
        primToWrap.put(Void.TYPE, Void.class);
        wrapToPrim.put(Void.class, Void.TYPE);

        // Callers get an unmodifiable view, so a put through PRIMITIVE_TO_WRAPPER throws
        // UnsupportedOperationException.
        PRIMITIVE_TO_WRAPPER = Collections.unmodifiableMap(primToWrap);
        Collections.unmodifiableMap(wrapToPrim);
    }
}
