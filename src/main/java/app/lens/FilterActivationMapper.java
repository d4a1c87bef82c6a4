package app.lens;

public final class FilterActivationMapper<T, R> implements Mapper2 {
    public final boolean lifecycleAsResults;
    public final IdleState7 request;
    public final LensSessionProvider tracker;

    public FilterActivationMapper(LensSessionProvider tracker, IdleState7 request, boolean z) {
        this.tracker = tracker;
        this.request = request;
        this.lifecycleAsResults = z;
    }

    @Override // app.lens.Mapper2
    public Object apply(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Preconditions6.checkNotNullParameter(lensCore, "");
        LensSessionProvider tracker = this.tracker;
        ActivateRequest request = (ActivateRequest) this.request;
        boolean z = this.lifecycleAsResults;
        tracker.getClass();
        String str = request.tag;
        Single activation = ((LensResolver) ((LensCoreComponent) lensCore.component()).tracker.getValue()).fetchAsync(new ActivationRequest(request.lens, request.parameters));
        LazyValueMapper lazyValueMapper = new LazyValueMapper<>(tracker);
        activation.getClass();
        MappingObservable results = new MappingObservable<>(activation, lazyValueMapper);
        Preconditions6.checkNotNullExpressionValue(results, "lensCore.tracker.activat\u2026ilterLifecycleAsResults }");
        Single appliedFilter = ObservableExtensionsKt.toSingle(lensCore.filterApplicator().applied());
        ConditionalEmptyMapper conditionalEmptyMapper = new ConditionalEmptyMapper<>(z, results);
        appliedFilter.getClass();
        Observable mappingObservable = new MappingObservable<>(appliedFilter, conditionalEmptyMapper);
        Preconditions6.checkNotNullExpressionValue(mappingObservable, "lensCore.filterApplicato\u2026          }\n            }");
        Observable tagged = mappingObservable.map(new TagMapper<>(str));
        Preconditions6.checkNotNullExpressionValue(tagged, "lensCore.filterApplicato\u2026            .tagWith(tag)");
        return tagged;
    }
}
