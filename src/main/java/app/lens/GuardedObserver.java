package app.lens;

import java.io.Closeable;

public final class GuardedObserver extends ForwardingSink2 {

    public final ResultCallback downstream;
    public boolean terminated;

    public GuardedObserver(ResultCallback downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onEvent(StreamSupplier event) {
        if (terminated) {
            if (event instanceof Closeable) {
                IoUtils.closeQuietly((Closeable) event);
            }
        } else {
            downstream.onEvent(event);
        }
    }

    @Override
    public void onFlag(boolean x2) {
        terminated = true;
        downstream.onFlag(x2);
    }

    @Override
    public void onError(Throwable error) {
        terminated = true;
        downstream.onError(error);
    }
}
