package app.lens;

public final class ResultIgnoringMapper<T, R> implements Function {
    public static final ResultIgnoringMapper instance = new ResultIgnoringMapper<>();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNull((AbstractComponent4) obj, "result");
        return EmptyObservable3.EMPTY;
    }
}
