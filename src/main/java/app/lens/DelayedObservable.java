/*
 * Operator that subscribes to its source through a Debouncer. The Debouncer wraps the observer in
 * a SerializedEmitter and uses the stored delay and time unit.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class DelayedObservable<T> extends UpstreamObservable<T, T> {
    public final long delay;
    public final Scheduler scheduler;
    public final TimeUnit timeUnit;

    public DelayedObservable(ObservableSource<T> source, long delay, TimeUnit timeUnit, Scheduler scheduler) {
        super(source);
        this.delay = delay;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Each subscription creates a fresh worker from the scheduler, so subscribers never share
        // timing state.
        this.source.subscribe(new Debouncer<>(new SerializedEmitter<>(observer, false), this.delay, this.timeUnit, this.scheduler.createWorker()));
    }
}
