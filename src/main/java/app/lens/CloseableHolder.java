package app.lens;

import java.io.Closeable;

public class CloseableHolder implements Closeable {
    public final Resource delegate;

    public CloseableHolder(ListenerSession lensSession, Resource monitor) {
        this.delegate = monitor;
    }

    @Override
    public void close() {
        this.delegate.close();
    }
}
