package app.lens;

import com.belrorix.camerakit.internal.DisposeActionFunction;

import java.util.concurrent.TimeUnit;

public final class DelayedDisposable implements Disposable {
    public final long delay;
    public final Disposable source;
    public final Scheduler scheduler;
    public final TimeUnit unit;

    @Override
    public final boolean isDisposed() {
        return this.source.isDisposed();
    }

    public DelayedDisposable(Disposable source, Scheduler scheduler, long delay, TimeUnit unit) {
        this.source = source;
        this.scheduler = scheduler;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final void dispose() {
        if (!this.source.isDisposed()) {
            Disposable scheduleDirect = this.scheduler.scheduleDirect(new ReportTask(new DisposeActionFunction(this)), this.delay, this.unit);
            Preconditions6.checkExpressionNotNull(scheduleDirect, "scheduler.scheduleDirect\u2026eAction, delay, timeUnit)");
        }
    }
}
