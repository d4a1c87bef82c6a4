package app.lens;

import com.belrorix.camerakit.internal.ParcelUtils;

/**
 * Maps between time and byte positions by linearly interpolating within a seek table of 100
 * entries, whose values range over 0-256 of the data size.
 */
public final class SeekableRange implements LongConverter {
    // The associated stream duration in microseconds.
    public final long durationUs;

    // Byte position of data start.
    public final long startPosition;

    // The end position of the stream in bytes, or -1 if the data size is unknown.
    public final long endPosition;

    // Size of data.
    public final long dataSize;

    // The header size, which is added to the start position when not seekable.
    public final int headerSize;

    // Seek table used to interpolate between time and position; null if not seekable.
    public final long[] seekTable;

    public SeekableRange(
        long startPosition,
        int headerSize,
        long durationUs,
        long dataSize,
        long[] seekTable
    ) {
        this.startPosition = startPosition;
        this.headerSize = headerSize;
        this.durationUs = durationUs;
        this.seekTable = seekTable;
        this.dataSize = dataSize;
        // An unknown size (-1) also leaves the end position unknown (-1).
        this.endPosition = (dataSize != -1L) ? (startPosition + dataSize) : -1L;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return seekTable != null;
    }

    @Override
    public Pair2 getSeekPoints(long timeUs) {
        // Without a seek table every time maps to the first byte after the header.
        if (!isSeekable()) {
            PlaybackPosition2 start = new PlaybackPosition2(0L, startPosition + headerSize);
            return new Pair2(start, start);
        }
        // Times outside 0..durationUs are clamped to the nearest end.
        timeUs = Math.max(0L, Math.min(timeUs, durationUs));
        double percent = (timeUs * 100d) / durationUs;
        double offsetPercent = 0;
        if (percent <= 0) {
            offsetPercent = 0;
        } else if (percent >= 100) {
            offsetPercent = 256;
        } else {
            // Linear interpolation between adjacent table entries. Example: percent 42.5 gives
            // index 42 and lands halfway from seekTable[42] to seekTable[43]. Index 99
            // interpolates toward 256.
            int prevIndex = (int) percent;
            long[] seekTable1 = seekTable;
            double prevSeekTablePosition = seekTable1[prevIndex];
            double nextSeekTablePosition = (prevIndex == 99) ? 256 : seekTable1[prevIndex + 1];
            offsetPercent = prevSeekTablePosition + ((percent - prevIndex)
                                                         * (nextSeekTablePosition - prevSeekTablePosition));
        }
        // Table values are in 256ths of the data size. Example: 128 with dataSize 1000 gives byte
        // 500.
        long position = Math.round((offsetPercent / 256d) * dataSize);
        // Clamp the position to the range between the header and the last data byte.
        position = Math.max(headerSize, Math.min(position, dataSize - 1));
        PlaybackPosition2 seekPoint = new PlaybackPosition2(timeUs, startPosition + position);
        return new Pair2(seekPoint, seekPoint);
    }

    @Override
    public long getTimeUs(long position) {
        position -= startPosition;
        // Positions at or before the end of the header map to time 0.
        if (!isSeekable() || position <= headerSize) {
            return 0;
        }
        double offsetPercent = (position * 256d) / dataSize;
        // The chosen index's start time is that index as a percent of durationUs.
        int prevIndex = ParcelUtils.binarySearchFloor(seekTable, (long) offsetPercent, true, true);
        long prevSeekPosition = (durationUs * prevIndex) / 100;
        long prevSeekPosition1 = seekTable[prevIndex];
        long nextSeekPosition =
            (durationUs * (prevIndex + 1)) / 100;
        long nextSeekPosition1 = (prevIndex == 99) ? 256 : seekTable[prevIndex + 1];
        // Equal adjacent entries give a zero-width interval; 0 avoids dividing by zero.
        double interpolatedTimeInSeekEntry =
            (prevSeekPosition1 == nextSeekPosition1)
                ? 0
                : ((offsetPercent - prevSeekPosition1) / (nextSeekPosition1 - prevSeekPosition1));
        return prevSeekPosition + Math.round(interpolatedTimeInSeekEntry * (nextSeekPosition - prevSeekPosition));
    }

    /**
     * Returns -1 when the data size is unknown.
     */
    @Override
    public long current() {
        return endPosition;
    }
}
