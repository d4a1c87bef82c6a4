package app.lens;

public final class TimestampReader {
    public final MediaClock clock = new MediaClock(0L);
    public long firstTimestampUs = -9223372036854775807L;
    public long lastTimestampUs = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;
    public final BufferReader scratch = new BufferReader();
    public boolean sampleRead;
    public boolean seekPending;
    public boolean headerParsed;

    public static long readScrTimestamp(BufferReader source) {
        int start = source.b;
        if (source.a() < 9) {
            return -9223372036854775807L;
        }
        byte[] scratch = new byte[9];
        System.arraycopy(source.a, source.b, scratch, 0, 9);
        source.b += 9;
        source.o(start);
        boolean validTimestamp = (scratch[0] & 0xC4) == 0x44 && (scratch[2] & 4) == 4 && (scratch[4] & 4) == 4 && (scratch[5] & 1) == 1 && (scratch[8] & 3) == 3;
        if (!validTimestamp) {
            return -9223372036854775807L;
        }
        return (scratch[0] & 0x38L) >> 3 << 30 | (scratch[0] & 3L) << 28 | (scratch[1] & 0xFFL) << 20 | (scratch[2] & 0xF8L) >> 3 << 15 | (scratch[2] & 3L) << 13 | (scratch[3] & 0xFFL) << 5 | (scratch[4] & 0xF8L) >> 3;
    }

    public final int a(SampleSource source) {
        this.scratch.e(com.belrorix.camerakit.internal.b_2.f);
        this.sampleRead = true;
        ((BufferingInputReader) source).peekOffset = 0;
        return 0;
    }

    public final int readUint32(byte[] data, int position) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }
}
