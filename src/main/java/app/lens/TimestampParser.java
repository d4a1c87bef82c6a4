package app.lens;

public abstract class TimestampParser {
    // Reads the clock value from a packet's adaptation field, or returns the unset sentinel.
    public static long parseTimestamp(BufferReader bufferReader, int offset, int pid) {
        bufferReader.setPosition(offset);
        if (bufferReader.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = bufferReader.readInt();
        if ((8388608 & header) != 0 || (2096896 & header) >> 8 != pid || ((header & 32) != 0) != true || bufferReader.readUnsignedByte() < 7 || bufferReader.bytesLeft() < 7) {
            return -9223372036854775807L;
        }
        if ((bufferReader.readUnsignedByte() & 16) == 16) {
            byte[] bytes = new byte[6];
            System.arraycopy(bufferReader.data, bufferReader.position, bytes, 0, 6);
            bufferReader.position += 6;
            return ((bytes[0] & 255L) << 25) | ((bytes[1] & 255L) << 17) | ((bytes[2] & 255L) << 9) | ((bytes[3] & 255L) << 1) | ((bytes[4] & 255L) >> 7);
        }
        return -9223372036854775807L;
    }
}
