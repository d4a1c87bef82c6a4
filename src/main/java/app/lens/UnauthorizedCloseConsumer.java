package app.lens;

import com.belrorix.camerakit.UnauthorizedApplicationException;

import rf.ItemConsumer;

public final class UnauthorizedCloseConsumer<T> implements ItemConsumer {
    public final Session closeable;

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        if (error instanceof UnauthorizedApplicationException) {
            this.closeable.close();
        }
    }

    public UnauthorizedCloseConsumer(Session closeable) {
        this.closeable = closeable;
    }
}
