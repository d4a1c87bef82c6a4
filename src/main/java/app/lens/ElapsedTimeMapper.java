package app.lens;

import java.util.concurrent.TimeUnit;

public final class ElapsedTimeMapper<T, R> implements Mapper2 {
    public final VideoRecordingTimings source;
    public final long startTime;

    public ElapsedTimeMapper(VideoRecordingTimings videoRecordingTimings, long startTime) {
        this.source = videoRecordingTimings;
        this.startTime = startTime;
    }

    @Override // app.lens.Mapper2
    public final Object apply(Object obj) {
        Preconditions6.checkParameterNotNull(obj, "");
        return Long.valueOf(this.source.recordingSession.controller.clock.now(TimeUnit.MILLISECONDS) - this.startTime);
    }
}
