package app.lens;

import java.io.Closeable;

public final class CloseableHandle implements Closeable {
    public final Disposable resource;
    @Override
    public final void close() {
        this.resource.dispose();
    }

    public CloseableHandle(Disposable disposable) {
        this.resource = disposable;
    }
}
