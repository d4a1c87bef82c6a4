package app.lens;

public final class HideWhenTransformer2 implements StreamTransformer<AbstractViewState, AbstractViewState> {
    public final Observable2<Boolean> hideWhen;

    public HideWhenTransformer2(Observable2<Boolean> observable2) {
        Preconditions6.checkNotNullParameter(observable2, "hideWhen");
        this.hideWhen = observable2;
    }

    @Override
    public ObservableSource2 transform(Observable2 upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        Observable2<Boolean> startWith = this.hideWhen.startWith(Boolean.FALSE).distinctUntilChanged();
        HideCombiner2 combiner = HideCombiner2.INSTANCE;
        Preconditions6.checkNotNullExpressionValue(startWith, "hideSource");
        return Observable2.combine(upstream, startWith, new HideWhenCombiner<>());
    }
}
