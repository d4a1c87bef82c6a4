package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class LensStatusObserver implements LensResolver {
    public final LensEngine engine;
    public final Object defaultValue;
    public final CopyOnWriteArrayList<RunningStats> listeners;
    public final Clock2 clock;
    public final ThreadedDispatchers schedulers;

    @Override
    public Object execute(Object input) {
        return process(input);
    }

    @Override
    public Single2 toSingle3(Object input) {
        Single2 single;
        String message;
        if (this.engine.started) {
            single = Single2.just(defaultValue);
            message = "Single.just(defaultValue)";
        } else {
            single = Single2.create(new StatusSingleSource<>(this, input));
            message = "Single.create { emitter \u2026 })\n                    }";
        }
        Preconditions6.checkNotNullExpressionValue(single, message);
        return single;
    }

    @Override
    public Observable2 toObservable5(Object ti) {
        Observable2 ct = toSingle3(ti).toObservable();
        Preconditions6.checkNotNullExpressionValue(ct, "toSingle(input).toObservable()");
        return ct;
    }

    public final Object emitValue(Object obj) {
        long j;
        boolean z = !this.listeners.isEmpty();
        if (z) {
            j = this.clock.now(TimeUnit.MILLISECONDS);
        } else {
            j = 0;
        }
        LensEngine engine = this.engine;
        PendingLensTasks lazyHolder = engine.engineHolder;
        Object value;
        if (!engine.started) {
            CoreThreadHolder value2 = lazyHolder.lazyHolder.getValue();
            long threadId = value2.threadId;
            Thread currentThread = Thread.currentThread();
            Preconditions6.checkNotNullExpressionValue(currentThread, "currentThread()");
            if (threadId != currentThread.getId()) {
                Thread thread = Thread.currentThread();
                Preconditions6.checkNotNullExpressionValue(thread, "currentThread()");
                throw new IllegalStateException("Called on a thread with id [" + thread.getId()
                        + "] while expecting id [" + value2.threadId + "]");
            }
            LSCoreManagerWrapper core = value2.core;
            PendingLensTasks.drainPending(lazyHolder, core);
            UnitValue input = (UnitValue) obj;
            value = core.getMemoryUsageEstimation();
        } else {
            value = null;
        }
        if (value == null) {
            value = defaultValue;
        }
        if (z) {
            long now = this.clock.now(TimeUnit.MILLISECONDS) - j;
            for (RunningStats listener : this.listeners) {
                listener.add(now);
            }
        }
        return value;
    }

    @Override
    public Observable2<LensStatistics> observeStatus(long j, TimeUnit timeUnit) {
        Preconditions6.checkNotNullParameter(timeUnit, "timeUnit");
        Observable2 compose = Observable2.create(new ListeningSource<>(this)).compose(new TimeoutAccumulatorMapper<>(this, j, timeUnit));
        Preconditions6.checkNotNullExpressionValue(compose, "Observable.create<Statis\u2026tor() }\n                }");
        return compose;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.defaultValue);
        sb.append(", trace: true]");
        return sb.toString();
    }

    public LensStatusObserver(LensEngine lensComposerRepositoryImpl, boolean z, String str, boolean z2, Object obj) {
        this.engine = lensComposerRepositoryImpl;
        this.defaultValue = obj;
        this.listeners = new CopyOnWriteArrayList<>();
        this.clock = lensComposerRepositoryImpl.getClock();
        this.schedulers = lensComposerRepositoryImpl.getQualifiedSchedulers();
    }

    @Override
    public Object process(Object obj) {
        return emitValue(obj);
    }
}
