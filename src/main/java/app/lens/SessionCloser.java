/*
 * Closing replaces the frame sink's consumer with IgnoreConsumer.INSTANCE; closing again only
 * repeats that assignment.
 */
package app.lens;

import java.io.Closeable;

public final class SessionCloser implements Closeable {
    public final FrameSource holder;

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.holder.frameSink.consumer = IgnoreConsumer.INSTANCE;
    }

    public SessionCloser(FrameSource source) {
        this.holder = source;
    }
}
