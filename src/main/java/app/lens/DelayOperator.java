package app.lens;

import com.belrorix.camerakit.internal.fi8;

import java.util.concurrent.TimeUnit;

public final class DelayOperator<T> extends w11<T, T> {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    @Override
    public void subscribeActual(Observer3<? super T> observer) {

        SerializedEmitter<T> serialized = new SerializedEmitter(observer, false);
        fi8 delayObserver = new fi8(serialized, delay, unit, scheduler);
        source.subscribe(delayObserver);
    }

    public DelayOperator(ObservableSource2<T> source, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }
}
