package app.lens;

import com.belrorix.camerakit.internal.bi8;

public final class BufferSupplier<T> implements Fetcher<T> {
    public final int size;

    public BufferSupplier(int i) {
        this.size = i;
    }

    @Override
    public Callback3<T> call() {
        return new bi8<>(this.size);
    }
}
