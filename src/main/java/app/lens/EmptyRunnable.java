/*
 * Task singleton whose run does nothing, for callers that need a no-op Task.
 */
package app.lens;

public final class EmptyRunnable implements Task {

    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    public void run() {
    }
}
