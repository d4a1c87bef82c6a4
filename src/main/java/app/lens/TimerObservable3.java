/*
 * Emits through a ka8 emitter after delay in timeUnit on the given scheduler.
 */
package app.lens;

import com.belrorix.camerakit.internal.ka8;
import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.TimeUnit;

public final class TimerObservable3 extends FloatValue<Long> {
    public final long delay;
    public final TimeUnit timeUnit;
    public final Scheduler scheduler;

    public TimerObservable3(long delay, TimeUnit timeUnit, Scheduler scheduler) {
        this.delay = delay;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ResultObserver<? super Long> resultObserver) {
        ka8 emitter = new ka8(resultObserver);
        // onSubscribe comes before scheduling, so the observer holds the emitter before it can
        // fire; the scheduled handle then goes to z18.d with the emitter.
        resultObserver.onSubscribe(emitter);
        z18.d(emitter, this.scheduler.scheduleDirect(emitter, this.delay, this.timeUnit));
    }
}
