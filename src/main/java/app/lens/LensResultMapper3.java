package app.lens;

public final class LensResultMapper3<T, R> implements xn5 {
    public final TurnedOnMapper pipeline;
    public final FilterOnState requestParams;

    public LensResultMapper3(TurnedOnMapper turnedOnMapper, FilterOnState filterOnState) {
        this.pipeline = turnedOnMapper;
        this.requestParams = filterOnState;
    }

    @Override
    public final Object a(Object obj) {
        LensResolver lensResolver;
        VideoResult result = (VideoResult) obj;
        Preconditions6.i(result, "result");
        if (result instanceof VideoShownState) {
            lensResolver = this.pipeline.scheduler.lensResolvers().shown();
        } else if (result instanceof AlternateVideoState) {
            lensResolver = this.pipeline.scheduler.lensResolvers().alternate();
        } else {
            return EmptyObservable3.EMPTY;
        }
        return lensResolver.observe(this.requestParams.request);
    }
}
