package app.lens;

public final class ByteBufferWriter {
    public final byte[] buffer;
    public int flags;
    public boolean hasPending;
    public long firstTimestamp;
    public int sizeBytes;
    public int offset;
    public int pendingCount;

    public ByteBufferWriter() {
        buffer = new byte[10];
    }

    public void flush(TrackState output) {
        if (pendingCount > 0) {
            output.trackOutput.sampleMetadata(
                    firstTimestamp, sizeBytes, offset, flags, output.cryptoData);
            pendingCount = 0;
        }
    }
}
