/*
 * Closeable whose close does nothing and never throws, with a shared INSTANCE.
 */
package app.lens;

import java.io.Closeable;

public final class NoOpCloseable8 implements Closeable {

    public static final NoOpCloseable8 INSTANCE = new NoOpCloseable8();

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }
}
