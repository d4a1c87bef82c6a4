package app.lens;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class LensStatisticsTracker implements LensResolver {
    public final Clock2 clock;
    public final LensEngine lensCore;
    public final CopyOnWriteArrayList<RunningStats> listeners = new CopyOnWriteArrayList<>();
    public final QualifiedSchedulers scheduler;

    public LensStatisticsTracker(LensEngine lensEngine, boolean z, String str, boolean z2, Object obj) {
        this.lensCore = lensEngine;
        this.clock = lensEngine.getClock();
        this.scheduler = lensEngine.getQualifiedSchedulers();
    }

    @Override
    public Object resolve(Object obj) {
        fetch(obj);
        return UnitValue.INSTANCE;
    }

    @Override
    public Observable fetchAsync(Object obj) {
        if (this.lensCore.started) {
            Observable just = Observable.just(UnitValue.INSTANCE);
            Preconditions6.checkExpressionNotNull(just, "Single.just(defaultValue)");
            return just;
        }
        CoreCallSource source = new CoreCallSource(this, obj);
        Observable created = new SafeSourceObservable(source);
        Preconditions6.checkExpressionNotNull(created, "Single.create { emitter \u2026 })\n                    }");
        return created;
    }

    @Override
    public Observable2 observe(Object obj) {
        Observable2 observable = fetchAsync(obj).toObservable();
        Preconditions6.checkExpressionNotNull(observable, "toSingle(input).toObservable()");
        return observable;
    }

    @Override
    public Observable2<Statistic> observeStatistics(long j, TimeUnit timeUnit) {
        Preconditions6.checkParameterNotNull(timeUnit, "timeUnit");
        Observable2 statistics = Observable2.create(new ListenerEmitter2<>(this)).flatMap(new WindowedStatistics<>(this, j, timeUnit));
        Preconditions6.checkExpressionNotNull(statistics, "Observable.create<Statis\u2026tor() }\n                }");
        return statistics;
    }

    @Override
    public Object fetch(Object obj) {
        execute(obj);
        return UnitValue.INSTANCE;
    }

    @Override
    public String toString() {
        return "" + UnitValue.INSTANCE + ", trace: false]";
    }

    public final Object execute(Object obj) {
        long j;
        boolean z = true;
        boolean z2 = !this.listeners.isEmpty();
        if (z2) {
            j = this.clock.now(TimeUnit.MILLISECONDS);
        } else {
            j = 0;
        }
        LensEngine engine = this.lensCore;
        if (!engine.started) {
            PendingLensTasks pendingLensTasks = engine.engineHolder;
            CoreThreadHolder value = pendingLensTasks.lazyHolder.getValue();
            long threadId = value.threadId;
            Thread currentThread = Thread.currentThread();
            Preconditions6.checkExpressionNotNull(currentThread, "currentThread()");
            if (threadId != currentThread.getId()) {
                z = false;
            }
            if (z) {
                PendingLensTasks.drainPending(pendingLensTasks, value.core);
                LensCommand command = (LensCommand) obj;
                throw null;
            }
            Thread currentThread2 = Thread.currentThread();
            Preconditions6.checkExpressionNotNull(currentThread2, "currentThread()");
            throw new IllegalStateException("Called on a thread with id [" + currentThread2.getId() + "] while expecting id [" + value.threadId + "]");
        }
        UnitValue result = UnitValue.INSTANCE;
        if (z2) {
            long elapsedRealtime = this.clock.now(TimeUnit.MILLISECONDS) - j;
            for (RunningStats stats : this.listeners) {
                stats.add(elapsedRealtime);
            }
        }
        return result;
    }
}
