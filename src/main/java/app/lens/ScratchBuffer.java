/*
 * Mutable byte-buffer state: four int cursors that start at zero, with data set to
 * ByteArrays.EMPTY_BYTES until it is assigned.
 */
package app.lens;

public final class ScratchBuffer implements LensMarker9 {
    
    public int offset;
    public int limit;
    public int capacity;
    public int mark;
    public byte[] data;
    
    public ScratchBuffer() {
        this.data = ByteArrays.EMPTY_BYTES;
    }
}
