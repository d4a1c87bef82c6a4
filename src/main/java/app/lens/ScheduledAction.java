package app.lens;

import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ScheduledAction implements Disposable {
    public final AtomicBoolean started = new AtomicBoolean();

    public abstract void execute();

    @Override
    public final boolean isDisposed() {
        return this.started.get();
    }

    @Override
    public final void start() {
        if (this.started.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                execute();
                return;
            }
            Scheduler scheduler = DefaultSchedulers.scheduler;
            Objects.requireNonNull(scheduler, "scheduler == null");
            scheduler.schedule(new ExecuteRunnable(this));
        }
    }
}
