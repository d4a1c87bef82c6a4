/*
 * Task that closes its Closeable when run, letting any failure from close, checked or not, leave
 * run unchanged rather than wrapped.
 */
package app.lens;

import java.io.Closeable;

public final class CloseableRunnable implements Task {

    public final Closeable closeable;

    @Override
    public final void run() {
        try {
            closeable.close();
        } catch (Throwable thrown) {
            // sneakyThrow always throws on its own, so this throw is never reached; it only gives
            // the statement a thrown type so run compiles without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public CloseableRunnable(Closeable closeable) {
        this.closeable = closeable;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException is raised and the original
        // throwable object is thrown as-is.
        throw (T) thrown;
    }
}
