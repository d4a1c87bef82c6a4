package app.lens;

public final class ErrorRethrower<T> implements ValueConsumer2 {
    public static final ErrorRethrower INSTANCE = new ErrorRethrower<>();

    @Override // app.lens.ValueConsumer2
    public void accept(Object obj) {
        try {
            Throwable error = (Throwable) obj;
            Preconditions6.checkNotNullExpressionValue(error, "error");
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
