/*
 * Worker that schedules runnables on a shared executor and tracks them in two containers held by
 * one parent composite. Immediate tasks go into tasks, and delayed tasks go into timedTasks.
 * Disposing the worker disposes the parent, which reaches both containers. Once disposed,
 * scheduling returns a28.INSTANCE and submits nothing.
 */
package app.lens;

import com.belrorix.camerakit.internal.a28;

import java.util.concurrent.TimeUnit;

public final class ScheduledWorkerImpl extends AbstractScheduler {
    public volatile boolean disposed;
    public final ScheduledExecutor2 executor;
    public final ListCompositeDisposable tasks;
    public final CompositeDisposable timedTasks;
    public final ListCompositeDisposable compositeTasks;

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public void dispose() {
        // The flag is set before disposal so that schedule calls arriving meanwhile stop
        // submitting work. A second dispose does nothing.
        if (!this.disposed) {
            this.disposed = true;
            this.compositeTasks.dispose();
        }

    }

    @Override
    public Disposable schedule2(Runnable task) {
        return (Disposable) (this.disposed ? a28.INSTANCE : this.executor.scheduleTask(task, 0L, TimeUnit.MILLISECONDS, this.tasks));
    }

    @Override
    public Disposable scheduleDirect(Runnable task, long delayTime, TimeUnit unit) {
        return (Disposable) (this.disposed ? a28.INSTANCE : this.executor.scheduleTask(task, delayTime, unit, this.timedTasks));
    }

    public ScheduledWorkerImpl(ScheduledExecutor2 executor) {

        super();
        this.executor = executor;
        this.tasks = new ListCompositeDisposable();
        this.timedTasks = new CompositeDisposable();
        this.compositeTasks = new ListCompositeDisposable();
        this.compositeTasks.add(this.tasks);
        this.compositeTasks.add(this.timedTasks);
    }
}
