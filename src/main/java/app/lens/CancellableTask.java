package app.lens;

import java.util.concurrent.ScheduledFuture;

public final class CancellableTask {

    public final OnceRunnable runnable;

    public final ScheduledFuture<?> future;

    public CancellableTask(OnceRunnable runnable, ScheduledFuture<?> scheduledFuture) {
        this.runnable = Preconditions3.checkNotNull(runnable, "runnable");
        this.future = Preconditions3.checkNotNull(scheduledFuture, "future");
    }

    public void cancel() {
        this.runnable.cancelled = true;
        this.future.cancel(false);
    }
}
