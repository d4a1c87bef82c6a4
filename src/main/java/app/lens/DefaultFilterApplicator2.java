/*
 * Resolver that removes an applied complex effect from the lens core by id and always yields
 * UnitValue.INSTANCE. resolve and fetch run the removal synchronously through
 * removeAppliedFilterById. fetchAsync and observe either emit the unit value at once when
 * engine.started is set, or defer to an emitter-based source built around this applicator. Each
 * synchronous call is timed, and the elapsed milliseconds go to every registered RunningStats
 * listener. Those listeners feed the stream returned by getStatistics.
 */
package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class DefaultFilterApplicator2 implements LensResolver<LensId, UnitValue> {

    /**
     * Supplies filterState, whose disabled-id set and effect-state relay are updated as effects
     * are removed.
     */
    public final com.belrorix.camerakit.internal.RemoveFilterProvider removeFilterProvider;
    /**
     * Each listener receives the elapsed milliseconds of every removal; the copy-on-write list
     * lets the loop at the end of removeAppliedFilterById iterate while listeners are added or
     * removed.
     */
    public final CopyOnWriteArrayList<RunningStats> listeners = new CopyOnWriteArrayList<>();
    public final Clock2 clock;
    public final QualifiedSchedulers timer;
    public final LensEngine engine;

    /**
     * Only the engine and provider are kept; the clock and schedulers are read from the engine
     * once, here.
     */
    public DefaultFilterApplicator2(LensEngine engine, boolean b0, String s, boolean b1, Object o0, com.belrorix.camerakit.internal.RemoveFilterProvider removeFilterProvider) {
        this.engine = engine;
        this.removeFilterProvider = removeFilterProvider;
        clock = engine.getClock();
        timer = engine.getQualifiedSchedulers();
    }

    @Override
    public Observable2<Statistic> getStatistics(long periodMilliseconds, TimeUnit timeUnit) {
        Preconditions6.checkNotNullParameter(timeUnit, "timeUnit");
        // Statistics come from a source created around this applicator, then accumulated over the
        // given period and unit.
        Observable2 statistics = Observable2.create(new StatisticsListenerSource<>(this))
                .compose(new IntervalAccumulator3(this, periodMilliseconds, timeUnit));
        Preconditions6.checkExpressionValueIsNotNull(statistics, "Observable.create<Statis\u2026tor() }\n                }");
        return statistics;
    }

    @Override
    public UnitValue resolve(LensId input) {
        return fetch(input);
    }

    @Override
    public UnitValue fetch(LensId input) {
        return removeAppliedFilterById(input);
    }

    @Override
    public Observable fetchAsync(LensId input) {
        Observable result;
        // When the engine is started, no core work is done and the unit value is emitted directly,
        // which matches the started path of the synchronous removal.
        if (engine.started) {
            result = Observable.just(UnitValue.INSTANCE);
            Preconditions6.checkExpressionValueIsNotNull(result, "Single.just(defaultValue)");
        } else {
            // Otherwise the removal is deferred to an emitter-driven source that receives this
            // applicator and the id.
            ContentSource contentSource = new ContentSource<>(this, input);
            result = new EmitterObservable<>(contentSource);
            Preconditions6.checkExpressionValueIsNotNull(result, "Single.create { emitter \u2026 })\n                    }");
        }
        return result;
    }

    @Override
    public Observable2<UnitValue> observe(LensId input) {
        Observable2<UnitValue> observable = fetchAsync(input).toObservable();
        Preconditions6.checkExpressionValueIsNotNull(observable, "toSingle(input).toObservable()");
        return observable;
    }

    @Override
    public String toString() {
        return "Operation[name: DefaultFilterApplicator#removeAppliedFilterById, defaultValue: " + UnitValue.INSTANCE
                + ", trace: true]";
    }

    public final UnitValue removeAppliedFilterById(LensId filterId) {
        // The clock is read only when someone is listening; the 0 start time is never used
        // otherwise.
        boolean isAnyoneListening = !listeners.isEmpty();
        long startTime = isAnyoneListening ? clock.now(TimeUnit.MILLISECONDS) : 0L;

        UnitValue unitValue = null;
        // Core work happens only while engine.started is false; in the other case the method falls
        // through and returns the unit value.
        if (!engine.started) {
            CoreThreadHolder coreThreadHolder = engine.engineHolder.lazyHolder.getValue();
            Thread currentThread = Thread.currentThread();
            Preconditions6.checkExpressionValueIsNotNull(currentThread, "currentThread()");
            // Must run on the core's thread, e.g. a core thread id of 7 and a caller id of 12
            // throws "Called on a thread with id [12] while expecting id [7]".
            if (coreThreadHolder.threadId != currentThread.getId()) {
                Thread callingThread = Thread.currentThread();
                Preconditions6.checkExpressionValueIsNotNull(callingThread, "currentThread()");
                throw new IllegalStateException(
                        "Called on a thread with id ["
                                + callingThread.getId()
                                + "] while expecting id ["
                                + coreThreadHolder.threadId
                                + "]"
                );
            }
            LSCoreManagerWrapper lsCoreManagerWrapper = coreThreadHolder.core;
            // Pending lens tasks for the holder are drained against this core before the effect is
            // inspected.
            PendingLensTasks.drainPending(engine.engineHolder, lsCoreManagerWrapper);
            // Nothing is removed when no complex effect is applied.
            if (lsCoreManagerWrapper.hasComplexEffect()) {
                final String rawFilterId = filterId.id;

                filterId.toString();
                // The id is dropped from the filter state's disabled set before the core removes
                // the effect.
                LensSessionManager.removeDisabledLensId(removeFilterProvider.filterState, rawFilterId);

                lsCoreManagerWrapper.removeAppliedComplexEffectById(rawFilterId);

                // If removing this effect left none applied, EmptyDestination is pushed to the
                // effect-state relay.
                if (!lsCoreManagerWrapper.hasComplexEffect()) {
                    removeFilterProvider.filterState.effectStateRelay.accept(EmptyDestination.INSTANCE);
                }
            } else {
                Objects.toString(filterId);
            }

            unitValue = UnitValue.INSTANCE;
        }
        // Null only on the started path, so the result is always the singleton unit.
        if (unitValue == null) {
            unitValue = UnitValue.INSTANCE;
        }
        if (isAnyoneListening) {
            // E.g. start 1000 ms and end 1012 ms adds 12 to every listener.
            long delta = clock.now(TimeUnit.MILLISECONDS) - startTime;
            for (RunningStats listener : listeners) {
                listener.add(delta);
            }
        }
        return unitValue;
    }
}
