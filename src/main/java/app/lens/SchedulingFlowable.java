package app.lens;

import com.belrorix.camerakit.internal.v98;

public final class SchedulingFlowable<T> extends UpstreamFlowable<T, T> {
    public final Scheduler scheduler;
    public final boolean delayError;

    public SchedulingFlowable(FloatValue<T> source, Scheduler scheduler, boolean delayError) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> consumer) {
        Worker w = scheduler.createWorker();

        v98 sor = new v98<>(consumer, w, source, delayError);
        consumer.onSubscribe(sor);

        w.schedule2(sor);
    }

}
