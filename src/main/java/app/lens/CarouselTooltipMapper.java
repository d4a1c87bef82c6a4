package app.lens;

public final class CarouselTooltipMapper<T, R> implements Function {

    public final CarouselTooltipCallback callback;

    public CarouselTooltipMapper(CarouselTooltipCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(Object value) {
        NullChecks.checkParameterIsNotNull((TooltipAction) value, "");
        LensId lensId = this.callback.this$0.lensId;
        return lensId != null ? Observable.just(new UnlockClicked(lensId)) : EmptyObservable3.INSTANCE;
    }
}
