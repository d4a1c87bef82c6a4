package app.lens;

import java.io.Closeable;

public final class ConnectionCloser implements Closeable {
    public final Disposable connection;

    public ConnectionCloser(Disposable disposable) {
        this.connection = disposable;
    }

    @Override // java.lang.AutoCloseable, java.io.Closeable
    public final void close() {
        this.connection.dispose();
    }
}
