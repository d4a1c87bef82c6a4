package app.lens;

import com.belrorix.camerakit.extension.Extension;

import java.io.Closeable;
import java.io.IOException;

public final class ClosableExtensionPoint<T> implements Extension.Point<T>, Closeable {
    public final Closeable closeable;
    public final T value;

    public ClosableExtensionPoint(T agentExtensionPoint, Closeable outputStream) {
        Intrinsics.checkNotNullParameter(outputStream, "closeable");
        this.closeable = outputStream;
        this.value = agentExtensionPoint;
    }

    @Override
    public void close() throws IOException {
        this.closeable.close();
    }

    @Override
    public T getValue() {
        return this.value;
    }
}
