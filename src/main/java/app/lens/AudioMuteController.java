package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class AudioMuteController implements LensResolver {

    public final LensEngine session;

    public final CopyOnWriteArrayList<RunningStats> listeners = new CopyOnWriteArrayList<>();
    public final Clock2 timer;
    public final QualifiedSchedulers handler;

    @Override
    public Observable fetchAsync(Object input) {
        Observable single;
        if (session.started) {
            single = Observable.just(UnitValue.INSTANCE);
            Preconditions6.checkExpression(single, "Single.just(defaultValue)");
        } else {
            CoroutineSource source = new CoroutineSource(this, input);
            single = new SafeSourceObservable(source);
            Preconditions6.checkExpression(single, "Single.create { emitter \u2026 })\n                    }");
        }
        return single;
    }

    @Override
    public Object fetch(Object obj) {
        return applyMute(obj);
    }

    @Override
    public Observable2 observe(Object obj) {
        Observable2 observable = fetchAsync(obj).toObservable();
        Preconditions6.checkExpression(observable, "toSingle(input).toObservable()");
        return observable;
    }

    @Override
    public Object resolve(Object input) {
        return fetch(input);
    }

    public AudioMuteController(LensEngine lensEngine, boolean trace, String name, boolean enabled, Object extra) {
        this.session = lensEngine;
        this.timer = this.session.getClock();
        this.handler = this.session.getQualifiedSchedulers();
    }

    @Override
    public final Observable2<Statistic> observeStatistics(long j, TimeUnit timeUnit) {
        Preconditions6.checkParameter(timeUnit, "timeUnit");
        Observable2 statistics = Observable2.create(new ObservableEmitterAdapter(this)).switchMap(new IntervalMapper<>(this, j, timeUnit));
        Preconditions6.checkExpression(statistics, "Observable.create<Statis\u2026tor() }\n                }");
        return statistics;
    }

    public final Object applyMute(Object obj) {
        long startTime;
        boolean func = !this.listeners.isEmpty();
        if (func) {
            startTime = this.timer.now(TimeUnit.MILLISECONDS);
        } else {
            startTime = 0;
        }
        UnitValue result = null;
        if (!this.session.started) {
            PendingLensTasks holder = this.session.engineHolder;
            ThreadHolder threadHolder = holder.lazyHolder.getValue();
            long id = threadHolder.threadId;
            Thread currentThread = Thread.currentThread();
            Preconditions6.checkExpression(currentThread, "currentThread()");
            if (id != currentThread.getId()) {
                Thread currentThread2 = Thread.currentThread();
                Preconditions6.checkExpression(currentThread2, "currentThread()");
                String message = "Called on a thread with id [" + currentThread2.getId() + "] while expecting id [" + threadHolder.threadId + "]";
                throw new IllegalStateException(message);
            }
            LSCoreManagerWrapper core = threadHolder.core;
            PendingLensTasks.runPending(holder, core);
            LensFlags flags = (LensFlags) obj;
            Objects.toString(flags);
            core.setAllSoundsMuted(flags.flagA, flags.flagB);
            result = UnitValue.INSTANCE;
        }
        if (result == null) {
            result = UnitValue.INSTANCE;
        }
        if (func) {
            long elapsed = this.timer.now(TimeUnit.MILLISECONDS) - startTime;
            Iterator<RunningStats> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().add(elapsed);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "" + UnitValue.INSTANCE + ", trace: false]";
    }
}
