package app.lens;

public final class LensSelectionMapper2<T, R> implements ValueMapper {
    public final LensDownloadStatusMapper context;
    public final Boolean forceShow;
    public final Producer input;

    public LensSelectionMapper2(LensDownloadStatusMapper context, Boolean forceShow, Producer input) {
        this.context = context;
        this.forceShow = forceShow;
        this.input = input;
    }

    @Override
    public Object apply(Object obj) {
        EventStream observable;
        Boolean needToKeepBundledLenses = (Boolean) obj;

        Preconditions6.checkParameterNotNull(needToKeepBundledLenses, "needToKeepBundledLenses");
        Boolean forceShow = this.forceShow;
        Preconditions6.checkExpressionNotNull(forceShow, "forceShow");
        if (forceShow) {
            observable = EventStream.just(input);
        } else if (needToKeepBundledLenses) {
            QualifiedLensCarousel qualifiedLensCarousel = context.deps.lensCarousel;
            EventStream map = EventStream.timer(qualifiedLensCarousel.timeoutAmount, qualifiedLensCarousel.timeoutUnit, qualifiedLensCarousel.schedulers.scheduler()).map(new CallableMapper<>(this));

            observable = map.startWith(ItemFiltersKt.wrap((ResultsBase) input));
        } else {
            observable = EventStream.just(ItemFiltersKt.wrap((ResultsBase) input));
        }
        return observable;
    }
}
