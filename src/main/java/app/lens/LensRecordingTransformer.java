/*
 * Stream transformer that pairs each upstream value with the current recording state, taken from
 * the camera lifecycle, and the current hide signal. The three are merged by
 * RecordingHideCombiner, and repeated outputs are dropped.
 */
package app.lens;

import com.belrorix.camerakit.internal.jx0;

public final class LensRecordingTransformer implements StreamTransformer<AbstractBase6, AbstractBase6> {
    public final ObservableStream<Boolean> hideSignal;
    public final ObservableStream<CameraLifecycleState> cameraLifecycle;
    public final QualifiedSchedulers qualifiedSchedulers;

    public LensRecordingTransformer(ObservableStream<Boolean> hideSignal, ObservableStream<CameraLifecycleState> cameraLifecycle, QualifiedSchedulers qualifiedSchedulers) {
        Preconditions6.checkParameterNotNull(hideSignal, "hideSignal");
        Preconditions6.checkParameterNotNull(cameraLifecycle, "cameraLifecycle");
        Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        this.hideSignal = hideSignal;
        this.cameraLifecycle = cameraLifecycle;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }

    @Override
    public ObservableSource2 transform(ObservableStream upstream) {
        Preconditions6.checkParameterNotNull(upstream, "upstream");
        // A new recording stream is built on each transform call, from the camera lifecycle and
        // the schedulers.
        ObservableStream<Boolean> recordingStream = RecordingStreams.create(this.cameraLifecycle, this.qualifiedSchedulers);
        SourcePairing sourcePairing = SourcePairing.INSTANCE;
        // combineLatest emits only after every source has emitted once. Starting the recording
        // stream and the hide signal with false lets the first upstream value pass at once,
        // combined as (value, false, false).
        ObservableStream recordingWithDefault = recordingStream.startWith(Boolean.FALSE);
        Preconditions6.checkExpressionNotNull(recordingWithDefault, "recordingStream.startWith(false)");
        ObservableStream<Boolean> hideWithDefault = this.hideSignal.startWith(Boolean.FALSE);
        Preconditions6.checkExpressionNotNull(hideWithDefault, "hideSignal.startWith(false)");
        // distinctUntilChanged drops a combined output equal to the previous one, for example when
        // the recording state or the hide signal repeats a value without changing the result.
        ObservableStream combined = ObservableStream.combineLatest(upstream, recordingWithDefault, hideWithDefault, new RecordingHideCombiner()).distinctUntilChanged();
        Preconditions6.checkExpressionNotNull(combined, "combineLatest(\n         …  .distinctUntilChanged()");
        jx0 debugTag = jx0.LOOKSERY;
        // Returns the combined stream; the upstream is not subscribed until the result is.
        return combined;
    }
}
