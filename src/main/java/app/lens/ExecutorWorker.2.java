/*
 * Scheduler worker that runs submitted runnables on a given Executor, one drain at a time.
 * schedule wraps a runnable and queues it. When the wip counter moves up from 0, it hands this
 * worker itself to the executor, and run then drains the queue. Delayed work is timed by the
 * executor when it is a ScheduledExecutorService, and otherwise by DelayScheduler.shared. Delayed
 * tasks are kept in tasks, so dispose reaches them through tasks.dispose(). The disposed flag is
 * shared by every path; once it is set, new calls return a28.INSTANCE.
 */
package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.d28;
import com.belrorix.camerakit.internal.fn8;
import com.belrorix.camerakit.internal.pm8;
import com.belrorix.camerakit.internal.qm8;
import com.belrorix.camerakit.internal.z18;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorWorker extends SchedulerWorker implements Runnable {
    /**
     * Volatile, so a dispose on one thread is seen by the draining thread between tasks.
     */
    public volatile boolean disposed;
    /**
     * Counts schedule calls that no drain has yet accounted for. Only the caller that raises it
     * from 0 starts run.
     */
    public final AtomicInteger wip = new AtomicInteger();
    public final TaskSet tasks = new TaskSet();
    public final Executor executor;
    public final MessageQueue<Runnable> queue;
    public final boolean async;

    @Override
    public Subscription schedule(Runnable runnable) {
        if (disposed) {
            return a28.INSTANCE;
        }
        Objects.requireNonNull(runnable, "run is null");
        Subscription task;
        // In async mode the wrapper is also added to tasks, which ties it to the worker's dispose.
        // Otherwise only the plain wrapper is queued.
        if (async) {
            task = new qm8(runnable, tasks);
            tasks.add(task);
        } else {
            task = new pm8(runnable);
        }
        ((MessageQueue) this.queue).offer(task);
        // Example: three quick calls raise wip to 3, but only the first one submits the worker.
        // The drain already running picks up the other two tasks.
        if (this.wip.getAndIncrement() == 0) {
            try {
                executor.execute(this);
            } catch (RejectedExecutionException e) {
                // If the executor refuses the worker, it disposes itself and drops the queued
                // tasks, because no drain was started to run them.
                disposed = true;
                this.queue.clear();
                ReactiveHooks.reportError(e);
                return a28.INSTANCE;
            }
        }
        return task;
    }

    @Override
    public Subscription scheduleDelayed(Runnable runnable, long delay, TimeUnit unit) {
        // A zero or negative delay is handled as immediate scheduling.
        if (delay <= 0L) {
            return schedule(runnable);
        }
        if (this.disposed) {
            return a28.INSTANCE;
        }
        // The caller receives second, which is built on first. first is given the timed task only
        // after scheduling succeeds.
        d28 first = new d28();
        d28 second = new d28(first);
        Objects.requireNonNull(runnable, "run is null");
        fn8 scheduled = new fn8(new DisposableRunnable(this, second, runnable), tasks);
        tasks.add(scheduled);
        Executor executor = this.executor;
        // A ScheduledExecutorService does the timing itself. Any other executor relies on the
        // shared delay scheduler, whose subscription is wrapped so it can be held like a future.
        if (executor instanceof ScheduledExecutorService) {
            try {
                scheduled.a(((ScheduledExecutorService) executor).schedule((Callable) scheduled, delay, unit));
            } catch (RejectedExecutionException e) {
                this.disposed = true;
                ReactiveHooks.reportError(e);
                return a28.INSTANCE;
            }
        } else {
            Subscription subscription = DelayScheduler.shared.scheduleDirect(scheduled, delay, unit);
            scheduled.a(new CancellableFuture(subscription));
        }
        z18.a((AtomicReference) first, (Subscription) scheduled);
        return second;
    }

    public ExecutorWorker(Executor executor, boolean async) {
        this.executor = executor;
        queue = new MessageQueue<>();
        this.async = async;
    }

    @Override
    public void dispose() {
        // Only the first dispose acts. It clears the queue itself only when no drain is running;
        // otherwise the running drain sees the flag and clears the queue.
        if (!disposed) {
            disposed = true;
            tasks.dispose();
            if (wip.getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    // Drains queued tasks until the queue is empty or the worker is disposed.
    @Override
    public void run() {
        MessageQueue<Runnable> queue = this.queue;
        // missed starts at 1 for the call that launched this drain. Example: with wip at 3, an
        // empty poll subtracts 1, leaving 2, so the loop continues. The next empty poll subtracts
        // 2, reaching 0, and the drain returns.
        int missed = 1;
        outer: while (!disposed) {
            do {
                Runnable runnable = queue.poll();
                if (runnable == null) {
                    // Disposal is checked again when the queue is empty, so a dispose that raced
                    // with the last poll still clears any leftovers.
                    if (disposed) {
                        queue.clear();
                        return;
                    }
                    missed = wip.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    continue outer;
                }
                runnable.run();
            } while (!disposed);
            queue.clear();
            return;
        }
        queue.clear();
    }
}
