package app.lens;

import java.io.Closeable;

public final class NoOpCloseable3 implements Closeable {
    public static final NoOpCloseable3 INSTANCE = new NoOpCloseable3();

    @Override
    public final void close() {
    }
}
