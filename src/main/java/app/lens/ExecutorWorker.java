package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.fn8;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorWorker extends AbstractScheduler {
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;
    public final TaskGroup tasks;

    @Override
    public kn6 scheduleDirect(Runnable runnable, long j, TimeUnit timeUnit) {
        if (this.disposed) {
            return a28.INSTANCE;
        }
        Objects.requireNonNull(runnable, "run is null");
        fn8 task = new fn8(runnable, this.tasks);
        this.tasks.add(task);
        try {
            task.a(j <= 0 ? this.executor.submit((Callable) task) : this.executor.schedule((Callable) task, j, timeUnit));
            return task;
        } catch (RejectedExecutionException e) {
            dispose();
            ReactiveHooks.reportError(e);
            return a28.INSTANCE;
        }
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.tasks.dispose();
        }
    }

    public ExecutorWorker(ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        this.tasks = new TaskGroup();
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
