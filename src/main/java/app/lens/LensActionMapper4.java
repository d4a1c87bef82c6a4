package app.lens;

public final class LensActionMapper4<T, R> implements Function {
    public final ActionsObservableFactory factory;

    public LensActionMapper4(ActionsObservableFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object apply(Object value) {
        LensAction action = (LensAction) value;
        Preconditions6.checkNotNullParameter(action, "action");
        Observable result;
        if (action instanceof ActivateLens) {
            LensId lensId = ((ActivateLens) action).lensId;
            Preconditions6.checkNotNullParameter(lensId, "lensId");
            Observable status = Observable.just(UnlockedStatus.INSTANCE);
            Preconditions6.checkNotNullExpressionValue(status, "Observable.just(Status.Unlocked)");
            result = status.map(new StateFilter<>(action));
        } else {
            result = Observable.just(EmptyEventSource.INSTANCE);
        }
        return result;
    }
}
