/*
 * Holds one shared zero-length byte array for callers needing an empty buffer.
 */
package app.lens;

public abstract class Bytes {
    public static final byte[] EMPTY = new byte[0];
}
