package app.lens;

import com.belrorix.camerakit.internal.xl8;

public final class ScheduledSource<T> extends Observable<T> {
    public final SubscribableSource<T> source;
    public final Scheduler scheduler;

    public ScheduledSource(SubscribableSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new xl8<T>(observer, scheduler));
    }
}
