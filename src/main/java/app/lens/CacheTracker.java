package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class CacheTracker implements LensResolver {
    public final Clock2 clock;
    public final QualifiedSchedulers config;
    public final LensEngine parent;
    public final CopyOnWriteArrayList<RunningStats> listeners = new CopyOnWriteArrayList<>();

    public CacheTracker( LensEngine LensEngine,  boolean flag,  String str,  boolean secondFlag,  Object obj) {
        this.parent = LensEngine;
        this.clock = LensEngine.getClock();
        this.config = LensEngine.getQualifiedSchedulers();
    }

    public final Object trackCache(Object input) {
        boolean timed = !this.listeners.isEmpty();
        long start = timed ? this.clock.now(TimeUnit.MILLISECONDS) : 0L;
        LensEngine lensEngine = this.parent;
        PendingLensTasks tasks = lensEngine.engineHolder;
        ti0 result;
        if (!lensEngine.started) {
            CoreHandle handle = tasks.lazyCore.getValue();
            Thread thread = Thread.currentThread();
            Preconditions6.g(thread, "currentThread()");
            // The core may only be used from the thread that owns it
            if (handle.threadId != thread.getId()) {
                Thread current = Thread.currentThread();
                Preconditions6.g(current, "currentThread()");
                throw new IllegalStateException("Called on a thread with id [" + current.getId() + "] while expecting id [" + handle.threadId + "]");
            }
            LSCoreManagerWrapper coreManager = handle.coreManager;
            PendingLensTasks.flushPending(tasks, coreManager);
            coreManager.cacheTrackingDataByTimestamp((Boolean) input);
            result = ti0.a;
        } else {
            result = null;
        }
        if (result == null) {
            result = ti0.a;
        }
        if (timed) {
            long elapsed = this.clock.now(TimeUnit.MILLISECONDS) - start;
            for (RunningStats stats : this.listeners) {
                stats.add(elapsed);
            }
        }
        return result;
    }

    @Override
    public ty6<Statistic> observeStatus( long j,  TimeUnit timeUnit) {
        Preconditions6.i(timeUnit, "timeUnit");
        ty6 status = ty6.I(new EventSource2<>(this)).x0(new StatusPollFunction<>(this, j, timeUnit));
        Preconditions6.g(status, "Observable.create<Statis…tor() }\n                }");
        return status;
    }

    @Override
    public Object process(Object input) {
        return trackCache(input);
    }

    @Override
    public gm1 toSingle13( Object input) {
        if (this.parent.started) {
            gm1 single = gm1.c(ti0.a);
            Preconditions6.g(single, "Single.just(defaultValue)");
            return single;
        }
        CacheTrackingSubscribe onSubscribe = new CacheTrackingSubscribe<>(this, input);
        gm1 created = new ah1<>(onSubscribe);
        Preconditions6.g(created, "Single.create { emitter … })\n                    }");
        return created;
    }

    @Override
    public Object apply( Object obj) {
        return process(obj);
    }

    @Override
    public String toString() {
        return "" + ti0.a + ", trace: false]";
    }

    @Override
    public ty6 toObservable16( Object input) {
        ty6 observable = toSingle13(input).z();
        Preconditions6.g(observable, "toSingle(input).toObservable()");
        return observable;
    }
}
