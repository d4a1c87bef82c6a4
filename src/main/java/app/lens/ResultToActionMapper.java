package app.lens;

public final class ResultToActionMapper implements Mapper2 {
    public ResultToActionMapper(ParamFunction paramFunction) {
    }

    @Override // app.lens.Mapper2
    public final Object apply(Object obj) {
        AbstractResult result = (AbstractResult) obj;
        Preconditions6.checkNotNullParameter(result, "result");
        if (Preconditions6.areEqual(result, LensActivated.INSTANCE)) {
            return Observable.just(ActiveState.INSTANCE);
        }
        if (!(result instanceof LensDeactivated) && !(result instanceof HiddenDisplayState)) {
            return EmptyObservable3.EMPTY;
        }
        return Observable.just(IdleState11.INSTANCE);
    }
}
