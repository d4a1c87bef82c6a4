/*
 * Mutable seek state for an extractor, with a reset that rewinds peeking for a seek to the start.
 */
package app.lens;

import com.belrorix.camerakit.internal.ParcelUtils;

public final class SeekingExtractorState {

    public final BufferReader buffer;
    public final MediaClock clock;
    public boolean seeking;
    public long seekPosition;
    public long lastPosition;
    public boolean loaded;
    public boolean finished;
    public long duration;

    public SeekingExtractorState() {
        this.clock = new MediaClock(0L);
        // Time fields start at -9223372036854775807, one above Long.MIN_VALUE.
        this.seekPosition = -9223372036854775807L;
        this.lastPosition = -9223372036854775807L;
        this.duration = -9223372036854775807L;
        this.buffer = new BufferReader();

    }

    public final int seekToStart(SampleSource input) {
        this.buffer.reset(ParcelUtils.EMPTY_BYTE_ARRAY);
        this.seeking = true;
        ((BufferingInputReader) input).peekOffset = 0;
        return 0;
    }
}
