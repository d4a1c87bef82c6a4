/*
 * Holds a Future that may be cancelled before it arrives: once cancelFuture has set the flag,
 * setFuture, which checks it under the lock, no longer stores the future.
 */
package app.lens;

import java.util.concurrent.Future;

public final class FutureHolder {
    public Future<?> future;
    public boolean cancelled;
    public final Object lock;

    public FutureHolder(Object lock) {
        this.lock = lock;
    }

    public final Future<?> cancelFuture() {
        cancelled = true;
        return future;
    }

    public final void setFuture(Future<?> future) {
        synchronized (lock) {
            if (!cancelled) {
                this.future = future;
            }
        }
    }
}
