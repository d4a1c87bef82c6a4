package app.lens;

import com.belrorix.camerakit.internal.RecordingLatency;

import java.util.concurrent.TimeUnit;

public final class LatencyRecorder<T> implements ValueConsumer2 {

    public final VideoRecordingTimings timings;
    public final RecordingLatency latency;

    public LatencyRecorder(VideoRecordingTimings timings, RecordingLatency latency) {
        this.timings = timings;
        this.latency = latency;
    }

    @Override
    public void accept(Object value) {
        this.latency.startMillis = this.timings.recordingSession.clock.timer.elapsed(TimeUnit.MILLISECONDS);
    }
}
