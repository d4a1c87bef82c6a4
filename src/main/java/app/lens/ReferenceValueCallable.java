package app.lens;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceValueCallable<V> implements Callable {
    public final AtomicReference reference;

    public ReferenceValueCallable(AtomicReference atomicReference) {
        this.reference = atomicReference;
    }

    @Override
    public Object call() {
        SessionConfig sessionConfig = (SessionConfig) this.reference.get();
        if (sessionConfig != null) {
            return sessionConfig.value;
        }
        return null;
    }
}
