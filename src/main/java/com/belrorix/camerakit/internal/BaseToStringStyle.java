/*
 * Renders objects into a StringBuffer for toString output: appendStart writes the class name, the
 * identity hash and the opening text, and appendDetail writes a value either in full or as a short
 * summary such as <size=3>. A per-thread WeakHashMap registry holds the objects currently being
 * rendered, and appendDetail prints any value already in it as its class name and hex identity
 * hash instead of descending again, which stops self-containing object arrays from recursing
 * forever. The public flags and setters decide which parts appear.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

import app.lens.ClassNames;
import app.lens.StringHelpers;

/**
 * Base style for building <code>toString</code> output.
 */
public abstract class BaseToStringStyle implements Serializable {

    /**
     * The default style.
     */
    public static final BaseToStringStyle defaultStyle = new DefaultToStringStyle();

    // The other built-in styles are created but not kept.
    static {
        new MultiLineToStringStyle();
        new NoFieldNameToStringStyle();
        new ShortPrefixToStringStyle();
        new SimpleToStringStyle();
    }

    /**
     * Whether to use the field names, the default is <code>true</code>.
     */
    public boolean useFieldNames = true;

    /**
     * Whether to use the class name, the default is <code>true</code>.
     */
    public boolean useClassName = true;

    /**
     * Whether to use short class names, the default is <code>false</code>.
     */
    public boolean useShortClassName = false;

    /**
     * Whether to use the identity hash code.
     */
    public boolean useIdentityHashCode = true;

    /**
     * The content start <code>'['</code>
     */
    public String contentStart = "[";

    /**
     * The content end <code>']'</code>
     */
    public String contentEnd = "]";

    /**
     * Whether to use a field separator at the start of the output,
     * the default is <code>false</code>.
     */
    public boolean fieldSeparatorAtStart = false;

    /**
     * The field separator, the default is <code>','</code>.
     */
    public String fieldSeparator = ",";

    /**
     * With detail set, collections and maps use their own toString, primitive arrays print as
     * {a,b,c} and object arrays recurse per element; without it they become <size=n>, and other
     * objects become <ShortName>. value must be non-null, since a null falls through to
     * value.getClass() and throws NullPointerException; fieldName is only passed on to the
     * recursive calls.
     */
    public void appendDetail(StringBuffer buffer, String fieldName, Object value, boolean detail) {
        Map<Object, Object> m = getRegistry();
        // Boxed numbers, booleans and characters are exempt because registry keys match by equals,
        // so an equal value met twice still prints as its value rather than as a name@hash
        // reference.
        if ((m != null) && m.containsKey(value)
                && !(value instanceof Number)
                && !(value instanceof Boolean)
                && !(value instanceof Character)) {
            // For an Object[] that contains itself, the inner occurrence is found registered and
            // prints as [Ljava.lang.Object; followed by '@' and its hex identity hash.
            buffer.append(value.getClass().getName()).append('@').
                    append(Integer.toHexString(System.identityHashCode(value)));
            return;
        }
        // Registering before rendering and unregistering in finally keeps the registry accurate
        // even when rendering throws; an object registered earlier by appendStart stays
        // registered, so appendDetail on that same object prints its name@hash form.
        register(value);
        try {
            if (value instanceof Collection<?>) {
                if (detail) {
                    // Elements are rendered by the collection's own toString, not through
                    // appendDetail, so the registry check does not reach inside.
                    buffer.append((Collection<?>) value);
                } else {
                    int size = ((Collection<?>) value).size();
                    // A three-element list gives <size=3>, and an empty one gives <size=0>.
                    buffer.append("<size=").append(size).append(">");
                }
            } else if (value instanceof Map<?, ?>) {
                if (detail) {
                    // As with collections, entries are rendered by the map's own toString.
                    buffer.append((Map<?, ?>) value);
                } else {
                    int size = ((Map<?, ?>) value).size();
                    buffer.append("<size=").append(size).append(">");
                }
            } else if (value instanceof long[]) {
                if (detail) {
                    long[] array = (long[]) value;
                    // Three longs print as {1,2,3}, and an empty array prints as {}.
                    buffer.append("{");
                    for (int i = 0; i < array.length; i++) {
                        if (i > 0) {
                            buffer.append(",");
                        }
                        buffer.append(array[i]);
                    }
                    buffer.append("}");
                } else {
                    int size = ((long[]) value).length;
                    buffer.append("<size=").append(size).append(">");
                }
            } else if (value instanceof int[]) {
                if (detail) {
                    int[] array = (int[]) value;
                    buffer.append("{");
                    for (int i = 0; i < array.length; i++) {
                        if (i > 0) {
                            buffer.append(",");
                        }
                        buffer.append(array[i]);
                    }
                    buffer.append("}");
                } else {
                    int size = ((int[]) value).length;
                    buffer.append("<size=").append(size).append(">");
                }
            } else if (value instanceof short[]) {
                if (detail) {
                    short[] array = (short[]) value;
                    buffer.append("{");
                    for (int i = 0; i < array.length; i++) {
                        if (i > 0) {
                            buffer.append(",");
                        }
                        buffer.append(array[i]);
                    }
                    buffer.append("}");
                } else {
                    int size = ((short[]) value).length;
                    buffer.append("<size=").append(size).append(">");
                }
            } else if (value instanceof byte[]) {
                if (detail) {
                    byte[] array = (byte[]) value;
                    buffer.append("{");
                    for (int i = 0; i < array.length; i++) {
                        if (i > 0) {
                            buffer.append(",");
                        }
                        buffer.append(array[i]);
                    }
                    buffer.append("}");
                } else {
                    int size = ((byte[]) value).length;
                    buffer.append("<size=").append(size).append(">");
                }
            } else if (value instanceof char[]) {
                if (detail) {
                    char[] array = (char[]) value;
                    buffer.append("{");
                    for (int i = 0; i < array.length; i++) {
                        if (i > 0) {
                            buffer.append(",");
                        }
                        // Chars are appended as characters, so an array of 'a' and 'b' prints
                        // {a,b}.
                        buffer.append(array[i]);
                    }
                    buffer.append("}");
                } else {
                    int size = ((char[]) value).length;
                    buffer.append("<size=").append(size).append(">");
                }
            } else if (value instanceof double[]) {
                if (detail) {
                    double[] array = (double[]) value;
                    buffer.append("{");
                    for (int i = 0; i < array.length; i++) {
                        if (i > 0) {
                            buffer.append(",");
                        }
                        buffer.append(array[i]);
                    }
                    buffer.append("}");
                } else {
                    int size = ((double[]) value).length;
                    buffer.append("<size=").append(size).append(">");
                }
            } else if (value instanceof float[]) {
                if (detail) {
                    float[] array = (float[]) value;
                    buffer.append("{");
                    for (int i = 0; i < array.length; i++) {
                        if (i > 0) {
                            buffer.append(",");
                        }
                        buffer.append(array[i]);
                    }
                    buffer.append("}");
                } else {
                    int size = ((float[]) value).length;
                    buffer.append("<size=").append(size).append(">");
                }
            } else if (value instanceof boolean[]) {
                if (detail) {
                    boolean[] array = (boolean[]) value;
                    buffer.append("{");
                    for (int i = 0; i < array.length; i++) {
                        if (i > 0) {
                            buffer.append(",");
                        }
                        buffer.append(array[i]);
                    }
                    buffer.append("}");
                } else {
                    int size = ((boolean[]) value).length;
                    buffer.append("<size=").append(size).append(">");
                }
            } else if (value.getClass().isArray()) {
                if (detail) {
                    Object[] array = (Object[]) value;
                    buffer.append("{");
                    for (int i = 0; i < array.length; i++) {
                        Object item = array[i];
                        if (i > 0) {
                            buffer.append(",");
                        }
                        // Null elements print as <null>, because appendDetail itself cannot take
                        // null.
                        if (item == null) {
                            buffer.append("<null>");
                        } else {
                            // Nested arrays and objects are always rendered in full, and each
                            // passes through the registry check.
                            appendDetail(buffer, fieldName, item, true);
                        }
                    }
                    buffer.append("}");
                } else {
                    int size = ((Object[]) value).length;
                    buffer.append("<size=").append(size).append(">");
                }
            } else {
                if (detail) {
                    buffer.append(value);
                } else {
                    // A java.lang.String value in summary mode prints as <String>.
                    String shortName = getShortClassName(value.getClass());
                    buffer.append("<").append(shortName).append(">");
                }
            }
        } finally {
            unregister(value);
        }
    }

    /**
     * <p>Append to the <code>toString</code> the start of the <code>Object</code>.</p>
     *
     * @param buffer the <code>StringBuffer</code> to populate
     * @param object the <code>Object</code> to build a <code>toString</code> for
     */
    public void appendStart(StringBuffer buffer, Object object) {
        // A null object appends nothing, not even contentStart.
        if (object != null) {
            if (this.useClassName) {
                // The object is registered here and not unregistered by this method, so later
                // appendDetail calls on this thread treat it as already being rendered.
                register(object);
                buffer.append(useShortClassName ? getShortClassName(object.getClass()) : object.getClass().getName());
            }
            if (this.useIdentityHashCode) {
                register(object);
                buffer.append('@');
                buffer.append(Integer.toHexString(System.identityHashCode(object)));
            }
            // With the defaults the output so far is the full class name, '@', the hex identity
            // hash and '['; with fieldSeparatorAtStart a comma follows.
            buffer.append(this.contentStart);
            if (this.fieldSeparatorAtStart) {
                buffer.append(this.fieldSeparator);
            }
        }
    }

    /**
     * Returns the class name without its package, with an inner-class '$' turned into '.' and one
     * [] per array dimension; a null class or an empty name gives the empty string. For example,
     * [[Ljava.lang.String; becomes String[][] and java.util.Map$Entry becomes Map.Entry.
     */
    public String getShortClassName(Class<?> cls) {
        Map<?, ?> abbreviations = ClassNames.abbreviationMap;
        if (cls != null) {
            String className = cls.getName();
            int notFound = StringHelpers.INDEX_NOT_FOUND;
            if (className.length() != 0) {
                StringBuilder arraySuffix = new StringBuilder();
                if (className.startsWith("[")) {
                    // Strip array dimensions and the object type marker, keeping "[]" per dimension.
                    while (className.charAt(0) == '[') {
                        className = className.substring(1);
                        arraySuffix.append("[]");
                    }
                    // Object arrays name their element type as L<name>; and that wrapper is
                    // removed; the remaining element name is replaced when
                    // ClassNames.reverseAbbreviationMap holds it.
                    if (className.charAt(0) == 'L' && className.charAt(className.length() - 1) == ';') {
                        className = className.substring(1, className.length() - 1);
                    }
                    Map<String, String> reverseAbbreviations = ClassNames.reverseAbbreviationMap;
                    if (reverseAbbreviations.containsKey(className)) {
                        className = reverseAbbreviations.get(className);
                    }
                }
                int lastDotIdx = className.lastIndexOf('.');
                // innerIdx only tells whether the simple name holds a '$'; when lastDotIdx is -1,
                // substring(0) keeps the whole name.
                int innerIdx = className.indexOf('$', lastDotIdx != -1 ? lastDotIdx + 1 : 0);
                String out = className.substring(lastDotIdx + 1);
                return (innerIdx != -1 ? out.replace('$', '.') : out) + arraySuffix;
            }
        }
        return "";
    }

    /**
     * Returns the current thread's map of objects being rendered, or null when none are
     * registered.
     */
    public static Map<Object, Object> getRegistry() {
        return registry.get();
    }

    /**
     * Creates the map on first use, and values are always null because only the keys matter.
     * WeakHashMap compares keys with equals and hashCode, so a distinct but equal object counts as
     * already registered; a null value is ignored.
     */
    public static void register(Object value) {
        if (value != null) {
            if (getRegistry() == null) {
                registry.set(new WeakHashMap<Object, Object>());
            }
            getRegistry().put(value, null);
        }
    }

    /**
     * Removing the last entry drops the map from the ThreadLocal, so a thread that has finished
     * rendering holds no map; a null value or an absent map is ignored.
     */
    public static void unregister(Object value) {
        if (value != null) {
            Map<Object, Object> m = getRegistry();
            if (m != null) {
                m.remove(value);
                if (m.isEmpty()) {
                    registry.remove();
                }
            }
        }
    }

    /**
     * Each thread has its own registry, so toString calls running on different threads never see
     * each other's entries.
     */
    public static final ThreadLocal<WeakHashMap<Object, Object>> registry = new ThreadLocal<WeakHashMap<Object, Object>>();

    /**
     * A null end is stored as the empty string.
     */
    public void setContentEnd(final String contentEnd) {
        this.contentEnd = contentEnd == null ? "" : contentEnd;
    }

    public void setFieldSeparatorAtStart(final boolean fieldSeparatorAtStart) {
        this.fieldSeparatorAtStart = fieldSeparatorAtStart;
    }

    /**
     * A null start is stored unchanged, and StringBuffer.append writes a null String as the four
     * characters null.
     */
    public void setContentStart(final String contentStart) {
        this.contentStart = contentStart;
    }

    public void setUseClassName(final boolean useClassName) {
        this.useClassName = useClassName;
    }

    /**
     * A null separator is stored as the empty string.
     */
    public void setFieldSeparator(final String fieldSeparator) {
        this.fieldSeparator = fieldSeparator == null ? "" : fieldSeparator;
    }

    public void setUseFieldNames(final boolean useFieldNames) {
        this.useFieldNames = useFieldNames;
    }

    public void setUseIdentityHashCode(final boolean useIdentityHashCode) {
        this.useIdentityHashCode = useIdentityHashCode;
    }

    public void setUseShortClassName(final boolean useShortClassName) {
        this.useShortClassName = useShortClassName;
    }
}
