package app.lens;

public final class ConstantFalseSource implements SessionProvider2 {
    public static final ConstantFalseSource INSTANCE = new ConstantFalseSource();

    public Observable<Boolean> observeEnabled() {
        Observable observable = Observable.just(false);
        Preconditions6.checkExpressionNotNull(observable, "Observable.just(false)");
        return observable;
    }
}
