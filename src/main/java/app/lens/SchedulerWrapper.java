package app.lens;

import com.belrorix.camerakit.internal.bd6;
import com.belrorix.camerakit.internal.xc6;
import com.belrorix.camerakit.internal.yc6;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SchedulerWrapper extends AbstractScheduler {
    public final AbstractScheduler worker;
    public final SubscriptionBridge holder;
    public final SerializableObservable<bd6> disposables;
    public final AtomicBoolean disposed;

    public SchedulerWrapper(SerializableObservable<bd6> disposables, AbstractScheduler worker, SubscriptionBridge holder) {
        this.disposables = disposables;
        this.worker = worker;
        this.holder = holder;
        this.disposed = new AtomicBoolean();
    }

    @Override
    public kn6 schedule2(Runnable runnable) {
        yc6 scheduledTask = new yc6(runnable);
        this.disposables.track(scheduledTask);
        return scheduledTask;
    }

    @Override
    public kn6 scheduleDirect(Runnable runnable, long j, TimeUnit timeUnit) {
        xc6 delayedTask = new xc6(runnable, j, timeUnit);
        this.disposables.track(delayedTask);
        return delayedTask;
    }

    @Override
    public void c() {
        if (this.disposed.compareAndSet(false, true)) {
            this.disposables.close();
            this.holder.disposables.c();
            this.worker.c();
        }
    }

    @Override
    public boolean o() {
        return this.disposed.get();
    }
}
