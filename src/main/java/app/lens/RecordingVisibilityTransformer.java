package app.lens;

import com.belrorix.camerakit.internal.DebugTag;

public final class RecordingVisibilityTransformer implements StreamTransformer<BaseDecoder, BaseDecoder> {

    public final Observable2<Boolean> hideSignal;

    public final Observable2<CameraLifecycleEvent> cameraLifecycle;

    public final QualifiedSchedulers qualifiedSchedulers;

    @Override
    public ObservableSource2 transform(Observable2 observable2) {
        Preconditions6.checkNotNullParameter(observable2, "upstream");
        Observable2<Boolean> recording = RecordingSignals.observeRecording(this.cameraLifecycle, qualifiedSchedulers);
        SourcePairing sourcePairing = SourcePairing.INSTANCE;
        Boolean bool = Boolean.FALSE;
        Observable2 recordingStream = recording.startWith(bool);
        Preconditions6.checkNotNullExpressionValue(recordingStream, "recordingStream.startWith(false)");
        Observable2<Boolean> hideStream = this.hideSignal.startWith(bool);
        Preconditions6.checkNotNullExpressionValue(hideStream, "hideSignal.startWith(false)");
        Observable2 visibility = Observable2.combineLatest(observable2, recordingStream, hideStream, new VisibilityCombiner<>()).distinctUntilChanged();
        Preconditions6.checkNotNullExpressionValue(visibility, "combineLatest(\n         \u2026  .distinctUntilChanged()");
        DebugTag debugTag = DebugTag.LOOKSERY;
        return visibility;
    }

    public RecordingVisibilityTransformer(Observable2<Boolean> hideSignal, Observable2<CameraLifecycleEvent> cameraLifecycle, QualifiedSchedulers qualifiedSchedulers) {
        Preconditions6.checkNotNullParameter(hideSignal, "hideSignal");
        Preconditions6.checkNotNullParameter(cameraLifecycle, "cameraLifecycle");
        Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        this.hideSignal = hideSignal;
        this.cameraLifecycle = cameraLifecycle;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }
}
