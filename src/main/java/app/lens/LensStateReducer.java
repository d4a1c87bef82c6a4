/*
 * Folds a stream of BaseSavedState events into a profiling state, starting and finishing profiling
 * on the session. The AtomicBoolean passed in records whether profiling is running, so only one
 * TurnedOnState2 can start it and only one stop event can finish it, including across reducers
 * that share the flag.
 */
package app.lens;

import com.belrorix.camerakit.internal.n65;

import java.util.concurrent.atomic.AtomicBoolean;

import app.lens.lk4;
import app.lens.ol5;

public final class LensStateReducer<T1, T2, R> implements BiFunction2 {

    public final AtomicBoolean started;
    public final LensCore session;

    @Override
    public Object reduce(Object previousValue, Object currentValue) {
        EmptyBase2 previous = (EmptyBase2) previousValue;
        BaseSavedState current = (BaseSavedState) currentValue;
        ol5.i(previous, "previous");
        ol5.i(current, "current");
        EmptyBase2 profilingState;
        if (current instanceof TurnedOnState2) {
            // Only the first TurnedOnState2 since the last finish wins this compareAndSet and
            // starts CPU and GPU profiling; a repeat yields EmptyState22.
            if (this.started.compareAndSet(false, true)) {
                SubscribeHelper.subscribeWithDefaults(this.session.v(), lk4.c(new LensMarker2[]{
                        n65.PRODUCTION_PERFORMANCE_CPU,
                        n65.PRODUCTION_PERFORMANCE_GPU
                }), null, 2, null);
                profilingState = new ProfilingInitiated(((TurnedOnState2) current).a);
            } else {
                profilingState = EmptyState22.instance;
            }
        } else if (!(current instanceof InitiatedEvent) && !(current instanceof TurnedOffState)) {
            if (previous instanceof ProfilingFinished) {
                profilingState = EmptyState22.instance;
            } else {
                profilingState = (EmptyBase2) previous;
            }
        } else if (previous instanceof ProfilingInitiated) {
            if (this.started.compareAndSet(true, false)) {
                ProfilingResult result = this.session.v().finish();
                // The finished state keeps the lens id from ProfilingInitiated and adds fields d,
                // e and c of the result.
                profilingState = new ProfilingFinished(((ProfilingInitiated) previous).lensId, result.d, result.e, result.c);
            } else {
                profilingState = EmptyState22.instance;
            }
        } else if (previous instanceof ProfilingFinished) {
            profilingState = EmptyState22.instance;
        } else {
            profilingState = (EmptyBase2) previous;
        }

        return profilingState;
    }

    public LensStateReducer(AtomicBoolean started, LensCore session) {
        this.started = started;
        this.session = session;
    }

}
