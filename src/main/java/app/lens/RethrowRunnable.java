package app.lens;

public final class RethrowRunnable implements Runnable {
    public final RuntimeException exception;

    public RethrowRunnable(RuntimeException runtimeException) {
        this.exception = runtimeException;
    }

    @Override
    public final void run() {
        throw this.exception;
    }
}
