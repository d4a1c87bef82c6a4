package app.lens;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor implements Executor {

    public final Queue<Runnable> queue = new ConcurrentLinkedQueue();
    public final AtomicReference<Thread> runningThread = new AtomicReference<>();
    public final Thread.UncaughtExceptionHandler uncaughtHandler;

    public void checkCalledFromContext() {
        Preconditions3.checkState(Thread.currentThread() == this.runningThread.get(), "Not called from the SynchronizationContext");
    }

    @Override
    public final void execute(Runnable runnable) {
        this.queue.add(Preconditions3.checkNotNull(runnable, "runnable is null"));
        this.drainQueue();
    }

    public final CancellableTask schedule(final Runnable runnable, long delay, TimeUnit timeUnit, ScheduledExecutorService service) {
        final OnceRunnable onceRunnable = new OnceRunnable(runnable);
        ScheduledFuture<?> task = service.schedule(new ScheduledRunnable(this, onceRunnable, runnable), delay, timeUnit);
        CancellableTask cancellableTask = new CancellableTask(onceRunnable, task);
        return cancellableTask;
    }

    // Only the thread that claims runningThread drains; re-check afterwards for tasks added meanwhile.
    public final void drainQueue() {
        do {
            if (!this.runningThread.compareAndSet(null, Thread.currentThread())) {
                return;
            }

            try {
                while (true) {
                    Runnable next = this.queue.poll();
                    if (next == null) {
                        break;
                    }

                    try {
                        next.run();
                    } catch (Throwable error) {
                        this.uncaughtHandler.uncaughtException(Thread.currentThread(), error);
                    }
                }
            } finally {
                this.runningThread.set(null);
            }
        } while (!this.queue.isEmpty());

    }

    public final void enqueue(Runnable runnable) {
        this.queue.add(Preconditions3.checkNotNull(runnable, "runnable is null"));
    }

    public SerialExecutor(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.uncaughtHandler = (Thread.UncaughtExceptionHandler)Preconditions3.checkNotNull(uncaughtExceptionHandler, "uncaughtExceptionHandler");
    }
}
