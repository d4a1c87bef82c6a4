/*
 * Growable byte buffer that appends byte ranges only while started is true. length counts the
 * bytes written, and data grows on demand.
 */
package app.lens;

import java.util.Arrays;

public final class NalUnitWriter {
    public static final byte[] NAL_START_CODE = {0, 0, 1};
    public int capacity;
    public byte[] data;
    public int length;
    public boolean started;

    public NalUnitWriter(int initialSize) {
        this.data = new byte[initialSize];
    }

    /**
     * Copies source from start up to, but not including, end, placing it after the current length.
     * Calls are ignored while started is false.
     */
    public void append(byte[] source, int start, int end) {
        if (this.started) {
            int count = end - start;
            byte[] current = this.data;
            int currentLength = current.length;
            int written = this.length;
            // If 10 bytes are held in a 16-byte array, appending 8 needs 18, so the array is
            // regrown to 36.
            int required = written + count;
            // Grow to twice the needed size to limit reallocations.
            if (currentLength < required) {
                this.data = Arrays.copyOf(current, required * 2);
            }
            System.arraycopy(source, start, this.data, this.length, count);
            this.length += count;
        }
    }
}
