package app.lens;

public abstract class DeactivatedStateHolder {
    public static final Observable2<PausedState> deactivatedResult;

    static {
        Observable2<PausedState> observable = Observable2.just(PausedState.INSTANCE);
        Preconditions6.checkExpressionNotNull(observable, "Observable.just(Result.Deactivated)");
        deactivatedResult = observable;
    }
}
