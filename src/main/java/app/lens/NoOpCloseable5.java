package app.lens;

import java.io.Closeable;

/**
 * NoOpCloseable5 implements Closeable. It does nothing when closed. */
public final class NoOpCloseable5 implements Closeable {
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final NoOpCloseable5 INSTANCE = new NoOpCloseable5();

    @Override
    public final void close() {}
}
