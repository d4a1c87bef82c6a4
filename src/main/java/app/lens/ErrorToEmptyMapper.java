package app.lens;

public final class ErrorToEmptyMapper<T, R> implements Mapper2 {
    public static final ErrorToEmptyMapper INSTANCE = new ErrorToEmptyMapper<>();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNullParameter((Throwable) obj, "error");
        return EmptyObservable3.EMPTY;
    }
}
