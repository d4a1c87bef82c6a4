/*
 * Builds a TimestampSeeker over inputLength bytes whose timestamp search goes through an
 * MpegTsSeeker built from durationThresholdMs and timestampAdjuster.
 */
package app.lens;

public final class TransportStreamSeekMap extends TimestampSeeker {
    public TransportStreamSeekMap(MediaClock timestampAdjuster, long durationUs, long inputLength, int durationThresholdMs) {
        super(new DefaultTimestampConverter(), new MpegTsSeeker(durationThresholdMs, timestampAdjuster), durationUs, 0L, durationUs + 1L, 0L, inputLength, 188L, 940);
    }
}
