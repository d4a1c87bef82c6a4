package app.lens;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Reusable thread-pool, which allows the schedule threads to time-out on idle.
 */
public final class ExpiringPool implements Runnable {
    public final long timeoutNanos;
    public final ConcurrentLinkedQueue<CachedWorker> pool;
    public final WorkerSet tracker;
    public final ThreadFactory threadFactory;
    public final ScheduledExecutorService executor;
    public final Future<?> cleanupTask;

    /**
     * @param timeout the idle timeout period
     * @param unit the timeout units, or {@code null} if idle threads are never evicted
     * @param threadFactory {@link ThreadFactory} for creating new threads as needed
     */
    public ExpiringPool(
            long timeout,
            TimeUnit unit,
            ThreadFactory threadFactory) {
        timeoutNanos = unit != null ? unit.toNanos(timeout) : 0;
        pool = new ConcurrentLinkedQueue<>();
        tracker = new WorkerSet();
        this.threadFactory = threadFactory;
        ScheduledExecutorService executor = null;
        Future<?> cleanupTask = null;
        if (unit != null) {
            executor = Executors.newScheduledThreadPool(1, WorkerDefaults.EVICTOR_THREAD_FACTORY);
            cleanupTask = executor.scheduleWithFixedDelay(
                    this, timeoutNanos, timeoutNanos, TimeUnit.NANOSECONDS);
        }
        this.executor = executor;
        this.cleanupTask = cleanupTask;
    }

    /**
     * Get a thread from the pool, if available, or create one.
     * Once the pool has been shut down, the shared shut-down worker is returned.
     *
     * @return the acquired thread
     */
    public CachedWorker acquire() {
        if (tracker.disposed) {
            return WorkerDefaults.SHUTDOWN_WORKER;
        }
        while (!pool.isEmpty()) {
            CachedWorker peek = pool.poll();
            if (peek != null) {
                return peek;
            }
        }
        CachedWorker thread = new CachedWorker(threadFactory);
        tracker.add(thread);
        return thread;
    }

    /**
     * Remove expired threads from the pool.
     */
    @Override
    public void run() {
        if (!pool.isEmpty()) {
            long now = System.nanoTime();
            for (CachedWorker thread : pool) {
                if (thread.expirationTime <= now) {
                    if (pool.remove(thread) && tracker.remove(thread)) {
                        thread.dispose();
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Shutdown the pool, and stop the cleanup task.
     */
    public void shutdown() {
        tracker.dispose();
        if (cleanupTask != null) {
            cleanupTask.cancel(true);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }
}
