package app.lens;

public final class ShownResultMapper<T, R> implements Function {
    public final ActionRouter deps;

    @Override
    public Object a(Object obj) {
        ShownState2 shownResult = (ShownState2) obj;
        Preconditions6.checkNotNullParameter(shownResult, "shownResult");
        return Observable.r(Observable.k0(shownResult), (ObservableSource2) this.deps.downstream.a(shownResult), this.deps.actions);
    }

    public ShownResultMapper(ActionRouter actionRouter) {
        this.deps = actionRouter;
    }
}
