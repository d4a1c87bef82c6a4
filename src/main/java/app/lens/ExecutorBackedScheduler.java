package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.dn8;
import com.belrorix.camerakit.internal.en8;
import com.belrorix.camerakit.internal.om8;
import com.belrorix.camerakit.internal.pm8;
import com.belrorix.camerakit.internal.z18;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorBackedScheduler extends TaskScheduler {
    public static final TaskScheduler defaultScheduler;
    public final Executor executor;

    @Override
    public SchedulerWorker createWorker() {
        return new ExecutorTaskWorker(executor, false);
    }

    @Override
    public DisposableHandle scheduleDirect(Runnable run) {
        Objects.requireNonNull(run, "run is null");
        try {
            if (executor instanceof ExecutorService) {
                en8 task = new en8(run);
                task.a(((ExecutorService) executor).submit(task));
                return task;
            }
            pm8 task = new pm8(run);
            executor.execute(task);
            return task;
        } catch (RejectedExecutionException e) {
            ReactiveHooks.reportError(e);
            return a28.INSTANCE;
        }
    }

    @Override
    public DisposableHandle scheduleDelayedDirect(Runnable runnable, long delay, TimeUnit unit) {
        Objects.requireNonNull(runnable, "run is null");
        if (!(executor instanceof ScheduledExecutorService)) {
            // Wait on the helper scheduler, then hand the task over to the executor.
            om8 delayedTask = new om8(runnable);
            DisposableHandle delayed = defaultScheduler.scheduleDelayedDirect(new DelayedTaskStarter(this, delayedTask), delay, unit);
            z18.a((AtomicReference) delayedTask.l, delayed);
            return delayedTask;
        }
        try {
            en8 task = new en8(runnable);
            task.a(((ScheduledExecutorService) executor).schedule(task, delay, unit));
            return task;
        } catch (RejectedExecutionException e) {
            ReactiveHooks.reportError(e);
            return a28.INSTANCE;
        }
    }

    @Override
    public DisposableHandle schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        if (!(executor instanceof ScheduledExecutorService)) {
            return super.schedulePeriodicallyDirect(run, initialDelay, period, unit);
        }
        Objects.requireNonNull(run, "run is null");
        try {
            dn8 task = new dn8(run);
            task.a(((ScheduledExecutorService) executor).scheduleAtFixedRate(task, initialDelay, period, unit));
            return task;
        } catch (RejectedExecutionException e) {
            ReactiveHooks.reportError(e);
            return a28.INSTANCE;
        }
    }

    public ExecutorBackedScheduler(Executor executor2, boolean fair) {
        executor = executor2;
    }

    static {
        defaultScheduler = SingleSchedulerHolder.INSTANCE;
    }
}
