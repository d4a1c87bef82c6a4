package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class LensStatusTracker2 implements LensResolver {
    public final LensEngine session;
    public final QualifiedSchedulers statusSource;
    public final CopyOnWriteArrayList<RunningStats> listeners = new CopyOnWriteArrayList<>();
    public final Clock2 clock;

    @Override
    public Object resolve(Object lensValue) {
        return fetch(lensValue);
    }

    @Override
    public Object fetch(Object lensValue) {
        return queryComplexEffect(lensValue);
    }

    @Override
    public Observable2 toObservable(Object lensValue) {
        return toSingle(lensValue).toObservable();
    }

    @Override
    public SingleStream<Boolean> toSingle(Object lensValue) {
        SingleStream single;

        if (session.started) {
            single = SingleStream.just(Boolean.FALSE);
            Preconditions6.checkNotNullExpressionValue(single, "Single.just(defaultValue)");
        } else {
            VisibilityEmitter emitter = new VisibilityEmitter<>(this, lensValue);
            single = new SafeSourceObservable<>(emitter);
            Preconditions6.checkNotNullExpressionValue(single, "Single.create { emitter \u2026 })\n                    }");
        }
        return single;
    }

    public final Object queryComplexEffect(Object lensValue) {
        boolean hasListeners = this.listeners.isEmpty() ^ true;
        long start = hasListeners ? this.clock.now(TimeUnit.MILLISECONDS) : 0;
        boolean z = false;
        Boolean valueOf;
        if (!this.session.started) {
            EngineHolder engineHolder = this.session.engineHolder;
            CoreContext context = engineHolder.core.getValue();
            if (context.threadId != Thread.currentThread().getId()) {
                // 只允许在创建核心的线程上访问
                throw new IllegalStateException("Called on a thread with id [" + Thread.currentThread().getId()
                        + "] while expecting id [" + context.threadId + "]");
            }
            LSCoreManagerWrapper wrapper = context.wrapper;
            EngineHolder.onWrapperAccess(engineHolder, wrapper);
            valueOf = wrapper.hasComplexEffect();
        } else {
            valueOf = null;
        }
        if (valueOf != null) {
            z = valueOf.booleanValue();
        }
        valueOf = Boolean.valueOf(z);
        if (hasListeners) {
            long elapsed = this.clock.now(TimeUnit.MILLISECONDS) - start;
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((RunningStats) it.next()).record(elapsed);
            }
        }
        return valueOf;
    }

    @Override
    public Observable2<Statistic> observeStats(long interval, TimeUnit timeUnit) {
        Preconditions6.checkNotNullParameter(timeUnit, "timeUnit");
        ActionEmitter actionEmitter = new ActionEmitter<>(this);
        Observable2 stats = Observable2.create(actionEmitter).switchMap(new AccumulatorTimer(this, interval, timeUnit));
        Preconditions6.checkNotNullExpressionValue(stats, "Observable.create<Statis\u2026tor() }\n                }");
        return stats;
    }

    public LensStatusTracker2(LensEngine session, boolean async, String keyPrefix, boolean negate, Object config) {
        this.session = session;
        this.clock = this.session.getClock();
        this.statusSource = this.session.getQualifiedSchedulers();
    }

    @Override
    public String toString() {
        return "" + Boolean.FALSE + ", trace: false]";
    }
}
