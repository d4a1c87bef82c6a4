package app.lens;

import com.belrorix.camerakit.internal.wq8;

import java.util.concurrent.TimeUnit;

/**
 * Pairs the recording flag with the elapsed recording time in milliseconds.
 */
public final class RecordingStateMapper<T, R> implements Function {

    public final VideoRecordingTimings appState;

    @Override
    public final Object apply(Object o) {
        Boolean isRecording = (Boolean) o;
        Preconditions6.checkNotNullParameter(isRecording, "isRecording");
        Long duration = this.appState.recordingSession.session.stopwatch.elapsed(TimeUnit.MILLISECONDS);
        return new wq8<>(isRecording, duration);
    }

    public RecordingStateMapper(VideoRecordingTimings appState) {
        this.appState = appState;
    }
}
