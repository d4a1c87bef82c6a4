package app.lens;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of [Future] whose cancellation disposes the wrapped [Disposable].
 */
public final class CancellableFuture implements Future<Object> {
    public final Disposable task;

    public CancellableFuture(Disposable task) {
        this.task = task;
    }

    @Override
    public boolean cancel(boolean b) {
        task.dispose();
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public Object get(long l, TimeUnit timeUnit) {
        return null;
    }
}
