package app.lens;

public abstract class ResourceCloser3 {
    public static final void closeWithSuppressed(AutoCloseable closeable, Throwable cause) {
        try {
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeException) {
                Preconditions6.checkNotNullParameter(cause, "$this$addSuppressed");
                Preconditions6.checkNotNullParameter(closeException, "exception");
                if (cause != closeException) {
                    PlatformSupport.IMPLEMENTATION.addSuppressed(cause, closeException);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
