package app.lens;

import com.belrorix.camerakit.internal.Pair2;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class StatusReporter implements LensResolver {
    public final LensEngine sessionState;
    public final Navigator navigator;
    public final CopyOnWriteArrayList<RunningStats> listeners;
    public final Clock2 clock;
    public final ThreadedDispatchers statusMonitor;

    @Override
    public Object resolve(Object obj) {
        fetch(obj);
        return UnitValue.INSTANCE;
    }

    @Override
    public Observable fetchAsync(Object obj) {
        Observable result;
        if (this.sessionState.started) {
            result = Observable.just(UnitValue.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(result, "Single.just(defaultValue)");
        } else {
            DeferredSubscription deferredSubscription = new DeferredSubscription(this, obj);
            result = new SafeSourceObservable(deferredSubscription);
            Intrinsics.checkNotNullExpressionValue(result, "Single.create { emitter \u2026 })\n                    }");
        }
        return result;
    }

    @Override
    public Observable2 observe(Object obj) {
        Observable2 observable = fetchAsync(obj).toObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "toSingle(input).toObservable()");
        return observable;
    }

    public final Object dispatchStatus(Object obj) {
        boolean z = false;
        if (!this.listeners.isEmpty()) {
            z = true;
        }
        long now = z ? this.clock.now(TimeUnit.MILLISECONDS) : 0;
        LensEngine sessionState2 = this.sessionState;
        EngineHolder engineHolder = sessionState2.engineHolder;
        if (!sessionState2.started) {
            ThreadBinding binding = engineHolder.threadBinding.getValue();
            if (binding.threadId != Thread.currentThread().getId()) {
                throw new IllegalStateException("Called on a thread with id [" + Thread.currentThread().getId() + "] while expecting id [" + binding.threadId + "]");
            }
            EngineHolder.attach(engineHolder, binding.context);
            Pair2 pair = (Pair2) obj;
            TaskWrapper task = (TaskWrapper) pair.first;
            Disposable disposable = (Disposable) pair.second;
            this.navigator.host.addDisposable(disposable);
            throw null;
        }
        UnitValue unit = UnitValue.INSTANCE;
        if (z) {
            long now2 = this.clock.now(TimeUnit.MILLISECONDS) - now;
            for (RunningStats stats : this.listeners) {
                stats.add(now2);
            }
        }
        return unit;
    }

    public StatusReporter(LensEngine sessionState2, boolean z, String str, boolean z2, Object obj, Navigator navigator2) {
        this.sessionState = sessionState2;
        this.navigator = navigator2;
        this.listeners = new CopyOnWriteArrayList<>();
        this.clock = sessionState2.getClock();
        this.statusMonitor = sessionState2.getQualifiedSchedulers();
    }

    @Override
    public Observable2<Statistic> statusStream(long j, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        Observable2 transform = Observable2.create(new StatusEmitter<>(this)).transform(new StatusMapper<>(this, j, timeUnit));
        Intrinsics.checkNotNullExpressionValue(transform, "Observable.create<Statis\u2026tor() }\n                }");
        return transform;
    }

    @Override
    public Object fetch(Object obj) {
        dispatchStatus(obj);
        return UnitValue.INSTANCE;
    }

    @Override
    public String toString() {
        return "" + UnitValue.INSTANCE + ", trace: false]";
    }
}
