package app.lens;

import com.belrorix.camerakit.internal.lj8;

import java.util.concurrent.TimeUnit;

public final class DelayedObservable2<T> extends UpstreamObservable<T, T> {
    public final long delay;
    public final TimeUnit unit;
    public final p91 scheduler;

    public DelayedObservable2(ObservableSource2<T> source, long delay, TimeUnit unit, p91 scheduler) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeImpl(Observer3<? super T> observer3) {
        this.source.subscribe(new lj8<>(new SerializedEmitter<>(observer3, false), this.delay, this.unit, this.scheduler.b()));
    }
}
