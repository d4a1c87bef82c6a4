package app.lens;

import com.belrorix.camerakit.internal.a28;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimedWorker extends AbstractScheduler {

    public final CompositeTasks tasks;
    public final ExpiringPool pool;
    public final PooledWorker scheduledTask;
    public final AtomicBoolean disposed = new AtomicBoolean();

    public TimedWorker(ExpiringPool pool) {
        this.pool = pool;
        this.tasks = new CompositeTasks();
        this.scheduledTask = pool.acquire();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (tasks.disposed) {
            return a28.INSTANCE;
        }

        return scheduledTask.scheduleActual(run, delay, unit, tasks);
    }

    @Override
    public void dispose() {
        if (disposed.compareAndSet(false, true)) {
            tasks.dispose();

            // Hand the worker back to the pool with a fresh expiration time.
            ExpiringPool pool = this.pool;
            PooledWorker worker = this.scheduledTask;
            worker.expirationTime = System.nanoTime() + pool.keepAliveNanos;
            pool.expiringQueue.offer(worker);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed.get();
    }
}
