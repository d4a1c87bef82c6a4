package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.d28;
import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractScheduler implements Disposable {

    public Disposable schedulePeriodically(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        Disposable periodicTask;
        d28 first = new d28();
        d28 resource = new d28(first);
        long periodInNanoseconds = unit.toNanos(period);
        long nowInNanoseconds = now(TimeUnit.NANOSECONDS);
        long startInNanoseconds = nowInNanoseconds + unit.toNanos(initialDelay);
        PeriodicTask periodicDirectTask = new PeriodicTask(this, startInNanoseconds, runnable, nowInNanoseconds, resource, periodInNanoseconds);
        Disposable first2 = scheduleDirect(periodicDirectTask, initialDelay, unit);
        if (first2 == a28.INSTANCE) {
            periodicTask = first2;
        } else {
            z18.a((AtomicReference) first, first2);
            periodicTask = resource;
        }
        return periodicTask;
    }

    public long now(TimeUnit timeUnit) {
        return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public Disposable schedule(Runnable runnable) {
        return scheduleDirect(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public abstract Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit);
}
