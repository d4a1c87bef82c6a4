/*
 * Keeps a growable in-memory byte buffer with a data stream writing into it, and provides a helper
 * that writes the low 32 bits of a long as four bytes, most significant byte first.
 */
package app.lens;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class BigEndianWriter {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
    public final DataOutputStream output = new DataOutputStream(buffer);

    /**
     * Bits above the low 32 are dropped by the shifts and masks; e.g. 0x102030405 writes 02 03 04
     * 05.
     */
    public static void writeIntBigEndian(DataOutputStream stream, long value) throws IOException {
        stream.writeByte((int)(value >>> 24) & 0xFF);
        stream.writeByte((int)(value >>> 16) & 0xFF);
        stream.writeByte((int)(value >>> 8) & 0xFF);
        stream.writeByte((int)(value & 0xFF));
    }
}
