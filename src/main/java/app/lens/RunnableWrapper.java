/*
 * Runnable that forwards run() to a delegate, letting any exception or error reach the caller
 * unchanged.
 */
package app.lens;

public final class RunnableWrapper implements Runnable {
    public final Runnable delegate;

    public RunnableWrapper(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        try {
            this.delegate.run();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
}
