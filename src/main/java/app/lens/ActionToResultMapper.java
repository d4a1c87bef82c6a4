package app.lens;

public final class ActionToResultMapper<T, R> implements ValueMapper {
    public final LookseryActionStream deps;

    public ActionToResultMapper(LookseryActionStream deps) {
        this.deps = deps;
    }

    @Override
    public Object apply(Object obj) {
        AbstractBaseState2 abstractState2 = (AbstractBaseState2) obj;
        Preconditions6.checkNotNull(abstractState2, "action");
        EventStream observable;

        if (abstractState2 instanceof LoadAction) {
            ResultSingle loaded = deps.host.repository.query(AllQueryCriteria.ALL).map(new ActionLoadedMapper<>(abstractState2));
            LoadAction loadAction = (LoadAction) abstractState2;
            ResultSource[] sources = {ResultSingle.of(new LoadingState5(null)), loaded};
            SourceArray sourceArray = new SourceArray<>(sources, false);
            observable = new ArraySourceObservable<>(sourceArray);
        } else {
            observable = EventStream.just(IdleResult.INSTANCE);
        }
        return observable;
    }
}
