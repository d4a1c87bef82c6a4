package app.lens;

public final class LensActivationTransformer<T, R> implements Mapper2 {
    public final LensApplyUseCase host;

    public LensActivationTransformer(LensApplyUseCase useCase) {
        this.host = useCase;
    }

    @Override // app.lens.Mapper2
    public Object apply(Object o) {
        Boolean applied = (Boolean) o;
        Observable2 observable;
        Preconditions6.checkNotNullParameter(applied, "applied");
        if (applied.booleanValue()) {
            Observable2 results = ((Observable2) this.host.lensView.lifecycleEvents.getValue()).transform(LifecycleResultFilter.INSTANCE).map(ValueExtractor3.INSTANCE);
            Preconditions6.checkNotNullExpressionValue(results, "filterLifecycleAsResults\u2026istinctActivatedResults()");
            String lensId = this.host.lensId;
            observable = results.map(new LensIdMapper<>(lensId));
        } else {
            observable = EmptyObservable3.EMPTY;
        }
        return observable;
    }
}
