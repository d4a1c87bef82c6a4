package app.lens;

import java.io.Closeable;

public final class ResettableHandle implements Closeable {
    public final ValueHolder holder;

    @Override
    public final void close() {
        this.holder.value = EmptyValue.INSTANCE;
    }

    public ResettableHandle(ValueHolder holder) {
        this.holder = holder;
    }
}
