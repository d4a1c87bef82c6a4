package app.lens;

public final class ReturnEmptyMapper<T, R> implements Function {

    public static final ReturnEmptyMapper INSTANCE = new ReturnEmptyMapper<>();

    @Override
    public Object apply(Object value) {
        Preconditions6.checkNotNull(value, "<anonymous parameter 0>");
        return Observable.just(NoOpState7.INSTANCE);
    }

}
