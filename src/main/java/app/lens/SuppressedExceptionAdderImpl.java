package app.lens;

public class SuppressedExceptionAdderImpl extends SuppressedExceptionAdder {
    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Preconditions6.checkNotNull(cause, "cause");
        Preconditions6.checkNotNull(exception, "exception");
        cause.addSuppressed(exception);
    }
}
