package app.lens;

public final class IdentityObservableMapper2<T, R> implements Function {
    public static final IdentityObservableMapper2 INSTANCE = new IdentityObservableMapper2();

    @Override
    public Object apply(Object obj) {
        Observable2 observable = (Observable2) obj;
        Preconditions6.checkParameterNotNull(observable, "");
        return observable;
    }
}
