package app.lens;

public final class JustOrNeverMapper<T, R> implements Function {
    public static final JustOrNeverMapper INSTANCE = new JustOrNeverMapper<>();

    @Override
    public Object a(Object o) {
        Observable2 q = Observable2.q(Observable2.k0(o), NeverObservable2.NEVER_OBSERVABLE);
        Preconditions6.g(q, "Observable.merge(just(value), never<T>())");
        return q;
    }
}
