package app.lens;

import com.belrorix.camerakit.internal.SilentException;

public final class ErrorConsumer3<T> implements ValueConsumer2 {
    public final ValueConsumer2 delegate;

    public ErrorConsumer3(ValueConsumer2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(Object obj) {
        try {
            Throwable th = (Throwable) obj;
            // Silent errors are dropped; others go to the delegate, or are rethrown when there is none.
            if (!(th instanceof SilentException)) {
                ValueConsumer2 delegate = this.delegate;
                if (delegate != null) {
                    delegate.accept(th);
                } else {
                    Preconditions6.checkValueNotNull(th, "error");
                    throw th;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
