package app.lens;

import java.io.Closeable;

public abstract class Closeables {
    public static final void closeWithSuppression(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeError) {
                        Preconditions6.checkNotNull(cause, "$this$addSuppressed");
                        Preconditions6.checkNotNull(closeError, "exception");
                        if (cause != closeError) {
                            SuppressionSupport.INSTANCE.addSuppressed(cause, closeError);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
