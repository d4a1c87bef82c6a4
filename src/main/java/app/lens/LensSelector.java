package app.lens;

public final class LensSelector<T, R> implements Function {

    public final LensTrackingSession lensRepository;

    public final PublishSubject4 lensDataSource;

    @Override
    public Object apply(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Preconditions6.checkParameterNotNull(lensCore, "lensCore");
        Observable filtered = lensCore.processor().events().ofType(FilterOnState.class);
        Preconditions6.checkExpressionNotNull(filtered, "ofType(R::class.java)");
        return filtered
                .switchMap(new VideoRecordingTimings<T, R>(this, lensCore));
    }

    public LensSelector(LensTrackingSession lensRepository, PublishSubject4 lensDataSource) {
        this.lensRepository = lensRepository;
        this.lensDataSource = lensDataSource;
    }
}
