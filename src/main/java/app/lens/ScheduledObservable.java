/*
 * SourceStream that forwards each subscriber to its source, wrapped in an hl8 together with the
 * stored scheduler.
 */
package app.lens;

import com.belrorix.camerakit.internal.hl8;

public final class ScheduledObservable<T> extends SourceStream<T> {
    public final Subscribable<T> source;
    public final WorkScheduler scheduler;

    public ScheduledObservable(Subscribable<T> source, WorkScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe(Observer2<? super T> observer) {
        // Nothing is scheduled until subscribe is called, and each subscription gets its own
        // wrapper.
        this.source.subscribe(new hl8<>(observer, this.scheduler));
    }
}
