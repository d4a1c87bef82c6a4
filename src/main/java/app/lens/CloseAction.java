package app.lens;

import java.io.Closeable;

public final class CloseAction implements Task {
    public final Closeable closeable;

    public CloseAction(Closeable closeable) {
        this.closeable = closeable;
    }

    @Override
    public final void run() {
        try {
            this.closeable.close();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
