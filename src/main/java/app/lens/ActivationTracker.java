/*
 * Runs category activation on a lens engine as an operation yielding a Boolean, and times each run
 * for any registered statistics accumulators. The apply, execute and toObservable paths all end in
 * activate. toSingle wraps the work in a single source unless the engine is already started.
 * observeStatistics builds a stream from an emitter and an interval scanner, both bound to this
 * tracker. activate must run on the thread recorded in the engine binding.
 */
package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class ActivationTracker implements LensResolver {
    public final LensEngine config;

    public final ThreadedDispatchers reporter;

    public final Clock2 clock;

    /**
     * Accumulators fed with each activation's duration in milliseconds; the copy-on-write list
     * lets them be iterated while others are added or removed, without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<RunningStats> listeners;

    @Override
    public Observable2<Statistic> observeStatistics(long period, TimeUnit timeUnit) {
        Preconditions.checkNotNullParameter(timeUnit, "timeUnit");
        Observable2 statistics = Observable2.create(new EmitterSubscriber4<>(this)).switchMap(new IntervalScanner<>(this, period, timeUnit));
        Preconditions.checkNotNullValue(statistics, "Observable.create<Statis\u2026tor() }\n                }");
        return statistics;
    }

    @Override
    public Object apply(Object obj) {
        return execute(obj);
    }

    @Override
    public Observable toSingle(Object obj) {
        Observable single;
        // Once the engine is started, the result is a fixed FALSE and no source is built, which
        // matches the default that activate returns in that case.
        if (this.config.started) {
            single = Observable.just(Boolean.FALSE);
            Preconditions.checkNotNullValue(single, "Single.just(defaultValue)");
        } else {
            BooleanSingleSource booleanSingleSource = new BooleanSingleSource<>(this, obj);
            single = new SafeSourceObservable<>(booleanSingleSource);
            Preconditions.checkNotNullValue(single, "Single.create { emitter \u2026 })\n                    }");
        }
        return single;
    }

    @Override
    public Observable2 toObservable(Object obj) {
        Observable2 observable = toSingle(obj).toObservable();
        Preconditions.checkNotNullValue(observable, "toSingle(input).toObservable()");
        return observable;
    }

    @Override
    public Object execute(Object obj) {
        return activate(obj);
    }

    public final Object activate(Object obj) {
        // Timing happens only when at least one listener exists at entry; otherwise start stays 0
        // and the clock is not read.
        boolean timed = !this.listeners.isEmpty();
        long start = timed ? this.clock.now(TimeUnit.MILLISECONDS) : 0L;
        LensEngine engine = this.config;
        boolean notStarted = !engine.started;
        PendingLensTasks engineHolder = engine.engineHolder;
        Boolean result;
        // Only an engine whose started flag is false is driven; otherwise result stays null and
        // becomes FALSE below.
        if (notStarted) {
            EngineBinding binding = engineHolder.binding.getValue();
            long threadId = binding.threadId;
            Thread thread = Thread.currentThread();
            Preconditions.checkNotNullValue(thread, "currentThread()");
            // the engine may only be driven from the thread it was bound to
            if (threadId != thread.getId()) {
                Thread current = Thread.currentThread();
                Preconditions.checkNotNullValue(current, "currentThread()");
                String message = "Called on a thread with id [" + current.getId() + "] while expecting id [" + binding.threadId + "]";
                throw new IllegalStateException(message);
            }
            LSCoreManagerWrapper wrapper = binding.wrapper;
            // Pending work on the engine holder is drained through the same wrapper before any
            // categories are requested.
            PendingLensTasks.drainPending(engineHolder, wrapper);
            // obj must be an ActivationRequest, or the cast throws ClassCastException.
            ActivationRequest request = (ActivationRequest) obj;
            wrapper.setInitializationEffectEnabled(true);
            Objects.toString(request);
            wrapper.tryToActivateCategories(request.categories, request.parameters, CategoryActivationCallback.INSTANCE, CategoryActivationListener.INSTANCE);
            // TRUE only means the request was handed to the wrapper; its outcome goes to the
            // shared callback and listener instances.
            result = Boolean.TRUE;
        } else {
            result = null;
        }
        if (result == null) {
            result = Boolean.FALSE;
        }
        // Every listener gets the same elapsed time; clock readings of 1000 and 1012 give 12 to
        // each. A started engine still reports its short duration.
        if (timed) {
            long elapsed = this.clock.now(TimeUnit.MILLISECONDS) - start;
            for (RunningStats listener : this.listeners) {
                listener.add(elapsed);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // The text is fixed and does not depend on the engine or listeners.
        return "Operation[name: DefaultTracker#activate, defaultValue: " + Boolean.FALSE + ", trace: true]";
    }

    public ActivationTracker(LensEngine lensEngine, boolean z, String str, boolean z2, Object obj) {
        this.config = lensEngine;
        this.listeners = new CopyOnWriteArrayList<>();
        this.clock = lensEngine.getClock();
        this.reporter = lensEngine.getQualifiedSchedulers();
    }
}
