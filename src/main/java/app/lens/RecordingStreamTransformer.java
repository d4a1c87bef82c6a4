package app.lens;

public final class RecordingStreamTransformer implements StreamTransformer<ScrollState, ScrollState> {
    public final Observable2<Boolean> stopScrollingSignal;
    public final Observable2<CameraLifecycleEvent> cameraLifecycle;

    @Override
    public ObservableSource2<ScrollState> transform(Observable2<ScrollState> observable2) {
        Preconditions6.checkNotNullParameter(observable2, "upstream");
        SourcePairing sourcePairing = SourcePairing.INSTANCE;
        Observable2 recording = this.cameraLifecycle.map(InstanceOfFilter2.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(recording, "cameraLifecycle.map { it\u2026treaming.VideoRecording }");
        Observable2<Boolean> stopScrolling = this.stopScrollingSignal.startWith(Boolean.FALSE);
        String str2 = "stopScrollingSignal.startWith(false)";
        Preconditions6.checkNotNullExpressionValue(stopScrolling, str2);
        return Observable2.combineLatest(observable2, recording, stopScrolling, new StreamStateCombiner<>());
    }

    public RecordingStreamTransformer(Observable2<Boolean> observable2, Observable2<CameraLifecycleEvent> observable22) {
        Preconditions6.checkNotNullParameter(observable2, "stopScrollingSignal");
        Preconditions6.checkNotNullParameter(observable22, "cameraLifecycle");
        this.stopScrollingSignal = observable2;
        this.cameraLifecycle = observable22;
    }
}
