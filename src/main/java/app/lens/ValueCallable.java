package app.lens;

import java.util.concurrent.Callable;

/**
 * Callable that, on each call, reads the holder's context, casts it to LensContext and returns its
 * trackingDataFile.
 */
public final class ValueCallable<V> implements Callable {
    public final LensContextHolder holder;

    @Override
    public Object call() {
        // The context is read fresh on each call, and the cast throws if it is not a LensContext.
        LensContext context = (LensContext) holder.context;
        return context.trackingDataFile();
    }

    public ValueCallable(LensContextHolder holder) {
        this.holder = holder;
    }
}
