/*
 * Shared Closeable whose close does nothing.
 */
package app.lens;

import java.io.Closeable;

public final class NoOpCloseable6 implements Closeable {
    public final static NoOpCloseable6 INSTANCE = new NoOpCloseable6();

    @Override
    public final void close() {
        // Do nothing!
    }
}
