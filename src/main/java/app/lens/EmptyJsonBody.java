/*
 * Holds one fixed small JSON object, encoded once to bytes with charset j93.a.
 */
package app.lens;

public abstract class EmptyJsonBody {
    public static final byte[] EMPTY_JSON_BYTES;

    static {
        byte[] bytes = "{\"\":\"\"}".getBytes(j93.a);
        Preconditions6.g(bytes, "(this as java.lang.String).getBytes(charset)");
        EMPTY_JSON_BYTES = bytes;
    }
}
