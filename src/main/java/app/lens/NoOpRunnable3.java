package app.lens;

/**
 * Shared Task whose run does nothing, reached through INSTANCE.
 */
public final class NoOpRunnable3 implements Task {
    public static final NoOpRunnable3 INSTANCE = new NoOpRunnable3();

    @Override
    public final void run() {
        // No op.
    }
}
