package app.lens;

/**
 * Maps any error to {@code false}.
 */
public final class ErrorToFalseMapper<T, R> implements Function {

    public static final ErrorToFalseMapper instance = new ErrorToFalseMapper<Object, Boolean>();

    @Override
    public Object apply(Object error) {
        Preconditions6.checkNotNullParameter((Throwable) error, "");
        return false;
    }
}
