/*
 * Pairs each Statistic with the milliseconds elapsed since the timing mark's start, read from the
 * recording session's clock.
 */
package app.lens;

import com.belrorix.camerakit.internal.Pair2;
import com.belrorix.camerakit.internal.TimingMark;

import java.util.concurrent.TimeUnit;

public final class TimestampedMapper<T, R> implements ValueMapper {
    public final VideoRecordingTimings clock;
    public final TimingMark timing;

    public TimestampedMapper(VideoRecordingTimings clock, TimingMark timing) {
        this.clock = clock;
        this.timing = timing;
    }

    @Override
    public Object apply(Object value) {
        Statistic stat = (Statistic) value;
        Preconditions6.checkParameter(stat, "it");

        long currentTime = this.clock.recordingSession.state.clock.currentTime(TimeUnit.MILLISECONDS);
        // A start of 1000 and a clock reading of 1500 give 500, which is boxed as a Long for the
        // pair.
        Long elapsed = currentTime - this.timing.startMillis;

        return new Pair2<>(stat, elapsed);
    }
}
