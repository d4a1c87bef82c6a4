package app.lens;

public final class ThrowingRunnable implements Runnable {
    public final Throwable error;

    public ThrowingRunnable(Throwable th) {
        this.error = th;
    }

    @Override
    public final void run() {
        try {
            throw this.error;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
