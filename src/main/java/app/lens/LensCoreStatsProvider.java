package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class LensCoreStatsProvider implements LensResolver {
    public final LensEngine config;
    public final Clock2 clock;
    public final QualifiedSchedulers statsSource;
    public final CopyOnWriteArrayList<RunningStats> listeners;


    public LensCoreStatsProvider(LensEngine processor, boolean enabled, String dnsPrefs, boolean gzipSupport, Object mediaType) {
        this.config = processor;
        this.listeners = new CopyOnWriteArrayList<>();
        this.clock = processor.getClock();
        this.statsSource = processor.getSchedulers();
    }


    @Override
    public Observable2<Statistic> observeStatistics(long samplePeriodSeconds, TimeUnit timeUnit) {
        Preconditions6.checkNotNullParameter(timeUnit, "timeUnit");
        Observable2 observable = Observable2.create(new RegisteredEmitter<>(this)).flatMap(new SampleWithAccumulator<>(this, samplePeriodSeconds, timeUnit));
        Preconditions6.checkNotNullExpressionValue(observable, "Observable.create<Statis…tor() }\n                }");
        return observable;
    }

    @Override
    public String toString() {
        return "" + UnitValue.INSTANCE + ", trace: false]";
    }


    @Override
    public Object apply(Object obj) {
        return process(obj);
    }

    @Override
    public Single fetchAsync(Object input) {
        Single single;
        if (this.config.disabled) {
            single = Single.just(UnitValue.INSTANCE);
            Preconditions6.checkNotNullExpressionValue(single, "Single.just(defaultValue)");
        } else {
            single = new SafeSourceObservable<>(new EmitterAdapter<>(this, input));
            Preconditions6.checkNotNullExpressionValue(single, "Single.create { emitter \u2026 })\n                    }");
        }
        return single;
    }

    @Override
    public Observable2 toObservable(Object obj) {
        Observable2 observable = fetchAsync(obj).toObservable();
        Preconditions6.checkNotNullExpressionValue(observable, "toSingle(input).toObservable()");
        return observable;
    }

    public final Object setPreferOnlineDepth(Object preferOnlineDepthProvider) {
        boolean isNotEmpty = !this.listeners.isEmpty();
        long currentTimeMillis = isNotEmpty ? this.clock.now(TimeUnit.MILLISECONDS) : 0;
        boolean enabled = !this.config.disabled;
        PendingLensTasks pendingTasks = this.config.pendingTasks;
        UnitValue unit;
        if (enabled) {
            CoreThreadHolder targetState = pendingTasks.holder.getValue();
            Thread currentThread = Thread.currentThread();
            Preconditions6.checkNotNullExpressionValue(currentThread, "currentThread()");
            if (targetState.threadId != currentThread.getId()) {
                Thread currentThread2 = Thread.currentThread();
                Preconditions6.checkNotNullExpressionValue(currentThread2, "currentThread()");
                StringBuilder sb = new StringBuilder();
                sb.append("Called on a thread with id [");
                sb.append(currentThread2.getId());
                sb.append("] while expecting id [");
                sb.append(targetState.threadId);
                sb.append(']');
                throw new IllegalStateException(sb.toString());
            }
            LSCoreManagerWrapper value = targetState.coreManager;
            PendingLensTasks.drainPending(pendingTasks, value);
            value.setPreferOnlineDepthProvider((Boolean) preferOnlineDepthProvider);
            unit = UnitValue.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            unit = UnitValue.INSTANCE;
        }
        if (isNotEmpty) {
            long diff = this.clock.now(TimeUnit.MILLISECONDS) - currentTimeMillis;
            for (RunningStats listener : this.listeners) {
                listener.add(diff);
            }
        }
        return unit;
    }

    @Override
    public Object process(Object obj) {
        return setPreferOnlineDepth(obj);
    }
}
