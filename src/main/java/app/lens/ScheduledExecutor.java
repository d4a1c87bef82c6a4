package app.lens;

import java.util.concurrent.TimeUnit;

public final class ScheduledExecutor implements CameraCallback, Disposable {
    public final ThreadPoolScheduler scheduler;

    @Override
    public boolean isDisposed() {
        return this.scheduler.disposed.get();
    }

    @Override 
    public void dispose() {
        this.scheduler.shutdown();
    }

    public ScheduledExecutor(String newThreadPrefix, long disposeDelay, TimeUnit disposeDelayTimeUnit) {
        Preconditions6.checkNotNull(newThreadPrefix, "newThreadPrefix");
        Preconditions6.checkNotNull(disposeDelayTimeUnit, "disposeDelayTimeUnit");
        this.scheduler = new ThreadPoolScheduler(newThreadPrefix, disposeDelay, disposeDelayTimeUnit);
    }

    public ThreadedDispatchers scheduleFor(com.belrorix.camerakit.internal.AbstractFeature feature, String tag) {
        Preconditions6.checkNotNull(feature, "feature");
        Preconditions6.checkNotNull(tag, "tag");
        return scheduleAt(feature.withTag(tag));
    }

    public ThreadedDispatchers scheduleAt(Callsite callsite) {
        Preconditions6.checkNotNull(callsite, "callsite");
        return new CallsiteDispatchers(callsite, this.scheduler);
    }
}
