/*
 * Runs one engine operation that switches a lens effect off in the core, exposed synchronously
 * through resolve and fetch and asynchronously through fetchAsync and observe. The work in
 * pauseFilter happens only while the owner engine has not started, and then only on the core's own
 * thread; after start it does nothing and still yields the unit value. When statistics listeners
 * are registered, each call's duration in milliseconds is fed to every one of them.
 */
package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class DefaultFilterApplicator3 implements LensResolver {
    public final LensEngine owner;

    @Override
    public Observable fetchAsync(Object input) {
        if (owner.started) {
            Observable single = Observable.just(UnitValue.INSTANCE);
            Preconditions6.checkNotNullExpressionValue(single, "Single.just(defaultValue)");
            return single;
        } else {
            ConnectionEmitter emitter = new ConnectionEmitter<>(this, input);
            Observable single = new SafeSourceObservable<>(emitter);
            Preconditions6.checkNotNullExpressionValue(single, "Single.create { emitter \u2026 })\n                    }");
            return single;
        }
    }

    @Override
    public Object resolve(Object input) {
        // resolve and fetch both end in pauseFilter, so every synchronous path shares its thread
        // check and timing.
        return this.fetch(input);
    }

    @Override
    public Observable2 observe(Object input) {
        Observable2 observable = this.fetchAsync(input).toObservable();
        Preconditions6.checkNotNullExpressionValue(observable, "toSingle(input).toObservable()");
        return observable;
    }

    @Override
    public Object fetch(Object input) {
        return this.pauseFilter(input);
    }

    /**
     * Copy-on-write, so pauseFilter can iterate listeners while others are added or removed
     * without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<RunningStats> listeners;
    public final Clock2                    clock;
    public final QualifiedSchedulers                      statsSource;

    @Override
    public Observable2<OperationStatistics> statistics(long window, TimeUnit timeUnit) {
        Preconditions6.checkNotNullParameter(timeUnit, "timeUnit");
        // A SourceSubscriber2 built from this applicator supplies the source, and switchMap hands
        // each emission to an IntervalAccumulator over the given window and unit.
        Observable2 statistics = Observable2.create(new SourceSubscriber2<>(this)).switchMap(new IntervalAccumulator<>(this, window, timeUnit));
        Preconditions6.checkNotNullExpressionValue(statistics, "Observable.create<Statis\u2026tor() }\n                }");
        return statistics;
    }

    @Override
    public String toString() {
        return "Operation[name: DefaultFilterApplicator#pauseFilter, defaultValue: " + UnitValue.INSTANCE + ", trace: true]";
    }

    public DefaultFilterApplicator3(LensEngine owner, boolean trace, String name, boolean asList, Object defaultValue) {
        this.owner = owner;
        this.listeners = new CopyOnWriteArrayList<>();
        this.clock = owner.getClock();
        this.statsSource = owner.getQualifiedSchedulers();
    }

    public final Object pauseFilter(Object input) {
        // The clock is read only when a listener exists, so calls without listeners skip both
        // readings.
        boolean timed = !this.listeners.isEmpty();
        long start = timed ? this.clock.now(TimeUnit.MILLISECONDS) : 0L;

        LensEngine engine = this.owner;
        boolean notStarted = !engine.started;
        PendingLensTasks pending = engine.engineHolder;
        UnitValue result;
        // Only touch the core while the engine has not started, and only on its own thread.
        if (notStarted) {
            CoreThreadHolder holder = pending.lazyHolder.getValue();
            long expectedThreadId = holder.threadId;
            Thread thread = Thread.currentThread();
            Preconditions6.checkNotNullExpressionValue(thread, "currentThread()");
            // Any other thread gets an IllegalStateException naming both thread ids, before the
            // core is touched.
            if (expectedThreadId != thread.getId()) {
                Thread current = Thread.currentThread();
                Preconditions6.checkNotNullExpressionValue(current, "currentThread()");
                throw new IllegalStateException("Called on a thread with id [" + current.getId() + "] while expecting id [" + holder.threadId + "]");
            }

            LSCoreManagerWrapper core = holder.core;
            PendingLensTasks.drainPending(pending, core);
            // The input must be a LensId, else the cast throws ClassCastException; its value is
            // passed to setEffectEnabled with false, after drainPending has run against the core.
            core.setEffectEnabled(((LensId)input).value, false);
            result = UnitValue.INSTANCE;
        } else {
            result = null;
        }

        // Both branches end with the unit value, so callers never get null.
        if (result == null) {
            result = UnitValue.INSTANCE;
        }

        if (timed) {
            // Example: a start of 1000 ms and an end of 1012 ms give an elapsed time of 12, added
            // to each listener.
            long elapsed = this.clock.now(TimeUnit.MILLISECONDS) - start;
            for (RunningStats listener : this.listeners) {
                listener.add(elapsed);
            }
        }
        return result;
    }
}
