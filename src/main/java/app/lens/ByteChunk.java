/*
 * Pairs a byte array with a length value; both are fixed at construction.
 */
package app.lens;

public final class ByteChunk {
    public final byte[] bytes;
    public final int length;

    public ByteChunk(byte[] bytes, int length) {
        this.bytes = bytes;
        this.length = length;
    }
}
