package app.lens;

import com.belrorix.camerakit.internal.rl8;
import com.belrorix.camerakit.internal.z18;
import app.lens.gm1;
import app.lens.p91;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerSingle extends gm1<Long> {
    public final long delay;
    public final TimeUnit unit;
    public final p91 scheduler;

    public TimerSingle(long delay, TimeUnit unit, p91 scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void s(Observer2<? super Long> observer) {
        rl8 runnable = new rl8(observer);
        observer.onSubscribe(runnable);
        z18.a((AtomicReference) runnable, scheduler.e(runnable, delay, unit));
    }
}
