package app.lens;

import com.belrorix.camerakit.internal.DelayedStartSupplier;

public final class DelayedStartSubscriber<T> implements ThrowingConsumer {
    public final DelayedStartSupplier supplier;

    public DelayedStartSubscriber(DelayedStartSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public final void a(TypedStream downstream) {
        Preconditions6.i(downstream, "");
        PendingSource source = this.supplier.source;
        throw null;
    }
}
