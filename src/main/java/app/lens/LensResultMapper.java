package app.lens;

public final class LensResultMapper<T, R> implements Mapper2 {
    public static final LensResultMapper<Object, Observable2<ResultState14>> INSTANCE = new LensResultMapper();

    @Override
    public Observable2<ResultState14> apply(Object it) {
        Observable2<ResultState14> observable;
        PlaybackResult result = (PlaybackResult) it;
        Preconditions6.checkParameterIsNotNull(result, "result");
        if (result instanceof PlayingResult) {
            PlayingResult p = (PlayingResult) result;
            observable = Observable2.just(new PlayingState2(p.videoUri, p.startPosition, p.endPosition, p.rotation, p.muted));
        } else if (result instanceof ShowingFrameState) {
            ShowingFrameState showing = (ShowingFrameState) result;
            observable = Observable2.just(new ShowingResult(showing.videoUri, showing.position));
        } else {
            observable = EmptyObservable3.EMPTY;
        }
        return observable;
    }
}
