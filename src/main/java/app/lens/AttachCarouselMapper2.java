package app.lens;

public final class AttachCarouselMapper2<T, R> implements Function {
    public static final AttachCarouselMapper2 INSTANCE = new AttachCarouselMapper2<>();

    @Override
    public Object apply(Object obj) {
        AbstractResult result = (AbstractResult) obj;
        Preconditions6.checkNotNull(result, "");
        if (Preconditions6.equal(result, LensActivated.INSTANCE)) {
            return Observable.just(new EnableCommand("AttachCarouselAndSnappablesToCamera"));
        }
        if (result instanceof LensDeactivated) {
            return Observable.of(new DisableEvent("AttachCarouselAndSnappablesToCamera"), StopState.INSTANCE);
        }
        return EmptyObservable3.EMPTY;
    }
}
