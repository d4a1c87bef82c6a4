package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.TimerDisposable;

import java.util.concurrent.TimeUnit;

public final class TimerObservable extends FloatValue<Long> {
    public final long initialDelay;
    public final long period;
    public final Scheduler scheduler;
    public final TimeUnit unit;

    @Override 
    public void subscribeActual(ResultObserver<? super Long> observer) {
        TimerDisposable observer2 = new TimerDisposable(observer);
        observer.onSubscribe(observer2);
        Scheduler scheduler = this.scheduler;
        if (scheduler instanceof InlineScheduler) {
            AbstractScheduler createWorker = scheduler.createWorker();
            DisposableHelper.set(observer2.resource, createWorker);
            createWorker.schedulePeriodically(observer2, this.initialDelay, this.period, this.unit);
            return;
        }
        Disposable schedule = scheduler.schedulePeriodicallyDirect(observer2, this.initialDelay, this.period, this.unit);
        DisposableHelper.set(observer2.resource, schedule);
    }

    public TimerObservable(long j, long j2, TimeUnit timeUnit, Scheduler scheduler) {
        this.initialDelay = j;
        this.period = j2;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }
}
