package app.lens;

import com.belrorix.camerakit.internal.MutableValueHolder;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Future;

public final class ClosingResources implements Closeable {
    public final MutableValueHolder camera;
    public final Closeable configuration;
    public final Future initialization;
    public final CloseableTask2 session;

    public ClosingResources(MutableValueHolder cameraManager, Closeable configuration, Future initialization, CloseableTask2 session) {
        this.camera = cameraManager;
        this.configuration = configuration;
        this.initialization = initialization;
        this.session = session;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        ((Closeable) this.camera.value).close();
        this.configuration.close();
        this.initialization.cancel(true);
        ((CloseableSession) this.session).close();
    }
}
