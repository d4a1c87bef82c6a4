/*
 * Shared task whose run does nothing, for callers that need a no-op.
 */
package app.lens;

public final class NoOpRunnable2 implements Task {
    public static final NoOpRunnable2 INSTANCE = new NoOpRunnable2();

    @Override
    public final void run() {
    }
}
