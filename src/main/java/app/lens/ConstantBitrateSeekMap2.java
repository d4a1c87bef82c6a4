/*
 * Maps seek times to byte positions in a constant-bitrate stream and back. The constructor derives
 * the data size and duration from the content length; -1 for the length means it is unknown, and
 * then the map is unseekable. getSeekPoints estimates a byte offset from the bitrate, aligns it
 * down to a block, clamps it inside the data, converts it back to a time, and may add the
 * following block as a second point. Both conversions divide by bitrate, so a bitrate of 0 throws
 * ArithmeticException.
 */
package app.lens;

public abstract class ConstantBitrateSeekMap2
        implements TimeZoneInfo {

    public final long contentLength;
    public final long dataStart;
    public final int blockSize;
    public final int bitrate;
    public final long durationUs;
    public final long dataSize;

    @Override
    public Pair2 getSeekPoints(long timeUs) {
        long dataSize = this.dataSize;
        // Unknown length: both seek points are the start of the data at time 0.
        if (dataSize == -1L) {
            PlaybackPosition2 start = new PlaybackPosition2(0L, this.dataStart);
            return new Pair2(start, start);
        }
        // Bits per second times microseconds, over 8 bits times 1e6: e.g. 128000 bps at 1,000,000
        // us gives 16000 bytes.
        long approxBytes = bitrate * timeUs / 8000000L;
        long blockSize = this.blockSize;
        // Integer division rounds down to a block start: 16000 with block 417 gives 38 * 417 =
        // 15846.
        long blockAligned = approxBytes / blockSize * blockSize;
        int internalFlag = com.belrorix.camerakit.internal.b_2.a;
        // Keeps the offset between 0 and the start of the last full block of data.
        long clamped = Math.max(0L, Math.min(blockAligned, dataSize - blockSize));
        long position = this.dataStart + clamped;
        long time = positionToTimeUs(position);
        PlaybackPosition2 seekPoint = new PlaybackPosition2(time, position);
        // When the aligned point lands before the target, the next block is offered as the upper
        // point, but only if it starts before contentLength.
        if (time < timeUs) {
            long nextPosition = position + this.blockSize;
            if (nextPosition < this.contentLength) {
                long nextTime = positionToTimeUs(nextPosition);
                PlaybackPosition2 next = new PlaybackPosition2(nextTime, nextPosition);
                return new Pair2(seekPoint, next);
            }
        }
        return new Pair2(seekPoint, seekPoint);
    }

    public ConstantBitrateSeekMap2(long contentLength, long dataStart, int bitrate, int blockSize) {
        this.contentLength = contentLength;
        this.dataStart = dataStart;
        // A block size of -1 becomes 1, so alignment then works per byte.
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.bitrate = bitrate;
        long durationUs;
        // Unknown length: dataSize becomes -1, which isSeekable reports as false, and the duration
        // gets a fixed sentinel.
        if (contentLength == -1L) {
            this.dataSize = -1L;
            durationUs = -9223372036854775807L;
        } else {
            this.dataSize = contentLength - dataStart;
            durationUs = computeTimeUs(contentLength, dataStart, bitrate);
        }
        this.durationUs = durationUs;
    }

    public long positionToTimeUs(long position) {
        long dataStart = this.dataStart;
        int bitrate = this.bitrate;
        // Positions before dataStart count as 0 bytes; e.g. 16000 bytes past dataStart at 128000
        // bps gives 1,000,000 us.
        return Math.max(0L, position - dataStart) * 8L * 1000000L / bitrate;
    }

    public static long computeTimeUs(long contentLength, long dataStart, int bitrate) {
        return Math.max(0L, contentLength - dataStart) * 8L * 1000000L / bitrate;
    }

    @Override
    public boolean isSeekable() {
        return dataSize != -1L;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
