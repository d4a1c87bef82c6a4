package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;
import com.looksery.sdk.MetadataRecordingType;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class MetadataStatistics implements LensResolver {
    public final Clock2 clock;
    public final LensEngine config;
    public final CopyOnWriteArrayList<RunningStats> listeners;
    public final ThreadedDispatchers schedulers;

    @Override
    public Object invoke(Object input) {
        return run(input);
    }

    public MetadataStatistics(LensEngine engine, boolean trace, String input, boolean output, Object dispatcher) {
        this.config = engine;
        this.listeners = new CopyOnWriteArrayList<>();
        this.clock = this.config.getClock();
        this.schedulers = this.config.getQualifiedSchedulers();
    }

    @Override
    public Observable<UnitValue> toSingle4(Object input) {
        Observable single;
        if (this.config.started) {
            single = Observable.just(UnitValue.INSTANCE);
            Preconditions6.checkExpressionValueIsNotNull(single, "Single.just(defaultValue)");
        } else {
            single = new SafeSourceObservable<>(new DeferredEmitter<>(this, input));
            Preconditions6.checkExpressionValueIsNotNull(single, "Single.create { emitter \u2026 })\n                    }");
        }
        return single;
    }

    @Override
    public Observable2<UnitValue> toObservable6(Object input) {
        Observable2<UnitValue> observable = toSingle4(input).toObservable();
        Preconditions6.checkExpressionValueIsNotNull(observable, "toSingle(input).toObservable()");
        return observable;
    }

    @Override
    public Object run(Object input) {
        return recordMetadata(input);
    }

    @Override
    public String toString() {
        return UnitValue.INSTANCE + ", trace: true]";
    }

    @Override
    public Observable2<Statistic> observeStatistics(long interval, TimeUnit timeUnit) {
        Preconditions6.checkParameterIsNotNull(timeUnit, "timeUnit");
        Observable2<Statistic> observableLift = Observable2.
    create(new SessionEmitter<>(this)).lift(new TimerEmitter(this, interval, timeUnit));
        Preconditions6.checkExpressionValueIsNotNull(observableLift, "Observable.create<Statis\u2026tor() }\n                }");
        return observableLift;
    }

    public final Object recordMetadata(Object input) {
        long started = 0;

        boolean hasListeners = !this.listeners.isEmpty();
        if (hasListeners) {
            started = this.clock.now(TimeUnit.MILLISECONDS);
        }
        UnitValue result = null;
        LensEngine lensEngine = this.config;
        if (!lensEngine.started) {
            CoreThreadHolder coreThreadStartedEvent = lensEngine.engineHolder.lazyHolder.getValue();
            long coreThreadId = coreThreadStartedEvent.threadId;
            Thread thread = Thread.currentThread();
            Preconditions6.checkExpressionValueIsNotNull(thread, "currentThread()");
            boolean coreThread = coreThreadId == thread.getId();
            if (!coreThread) {
                Thread thread2 = Thread.currentThread();
                Preconditions6.checkExpressionValueIsNotNull(thread2, "currentThread()");
                throw new IllegalStateException(
    ("Called on a thread with id [" + thread2.getId() + "] while expecting id [" + coreThreadStartedEvent.threadId + "]").toString());
            }
            LSCoreManagerWrapper core = coreThreadStartedEvent.core;
            EngineHolder.drainPending(lensEngine.engineHolder, core);
            core.setMetadataPlaybackDelegate(new MetadataPlaybackAdapter((FileSource) input));
            core.setMetadataPlaybackType(MetadataRecordingType.AR);
            result = UnitValue.INSTANCE;
        }
        if (result == null) {
            result = UnitValue.INSTANCE;
        }

        if (hasListeners) {
            long timeUsed = this.clock.now(TimeUnit.MILLISECONDS) - started;
            for (RunningStats vitalsStatisticsBuffer : this.listeners) {
                vitalsStatisticsBuffer.add(timeUsed);
            }
        }
        return result;
    }

}
