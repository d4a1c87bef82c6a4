/*
 * Abstract base for an extractor that reads timed samples from packets and keeps shared timing and
 * seek state; subclasses supply readSampleTime and parseSample.
 */
package app.lens;

import com.belrorix.camerakit.internal.ParsingException;

public abstract class SampleExtractor {
    public TrackOutput output;
    public ExtractorOutput seeker;
    public StreamExtractor trackOutput;
    public long durationUs;
    public final OggPageReader headerBuffer = new OggPageReader();
    public long lastTimestampUs;
    public long pendingSeekUs;
    public ConfigHolder3 packetState;
    public int state;
    public long timeOffsetUs;
    public int timescale;
    public boolean endOfStream;
    public boolean seeking;

    public void setLastTimestamp(long positionUs) {
        this.lastTimestampUs = positionUs;
    }

    public abstract long readSampleTime(BufferReader bufferReader);

    public abstract boolean parseSample(BufferReader packet, long position, ConfigHolder3 holder) throws ParsingException;

    public long scaleTimestamp(long l) {
        // Converts microseconds to timescale units, multiplying in long before dividing; a
        // timescale of 48000 and 500000 us give 24000.
        return (((long) this.timescale) * l) / 1000000;
    }

    public void reset(boolean resetTimingData) {
        int obj = 1;
        // A full reset also clears the packet state and time offset and sets state 0; a partial
        // reset sets state 1 and keeps them.
        if (resetTimingData) {
            this.packetState = new ConfigHolder3();
            this.timeOffsetUs = 0;
            obj = 0;
        }

        this.state = obj;
        // Both kinds of reset set the pending seek to -1 and the last timestamp to 0.
        this.pendingSeekUs = -1;
        this.lastTimestampUs = 0;
    }
}
