package app.lens;

public final class CameraVisibilityTransformer implements StreamTransformer<AbstractBase10, AbstractBase10> {

    public final Observable2<Boolean> hideSignal;
    public final Observable2<CameraLifecycle> cameraLifecycle;
    public final QualifiedSchedulers qualifiedSchedulers;

    public CameraVisibilityTransformer(
            Observable2<Boolean> hideSignal,
            Observable2<CameraLifecycle> cameraLifecycle,
            QualifiedSchedulers qualifiedSchedulers
    ) {
        this.hideSignal = hideSignal;
        this.cameraLifecycle = cameraLifecycle;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }

    @Override
    public ObservableSource2<AbstractBase10> transform(Observable2<AbstractBase10> upstream) {
        Observable2<Boolean> recording = RecordingStates.recordingState(cameraLifecycle, qualifiedSchedulers).startWith(false);
        Observable2<Boolean> hideLens = hideSignal.startWith(false);

        return Observable2.combineLatest(
                upstream, recording, hideLens,
                new RecordingVisibilityCombiner3<>()
        ).distinctUntilChanged();
    }
}
