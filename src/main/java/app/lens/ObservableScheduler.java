package app.lens;

import com.belrorix.camerakit.internal.yg8;

public final class ObservableScheduler<T>
extends UpstreamObservable<T, T> {
    public final Scheduler scheduler;
    public final boolean delayError;
    public final int bufferSize;

    public ObservableScheduler(ObservableSource2<T> source, Scheduler scheduler, boolean delayError, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        Scheduler scheduler = this.scheduler;
        if (scheduler instanceof InlineScheduler) {
            this.source.subscribe(observer);
        } else {
            AbstractScheduler abstractScheduler = scheduler.createWorker();
            this.source.subscribe(new yg8<>(observer, abstractScheduler, this.delayError, this.bufferSize));
        }
    }
}
