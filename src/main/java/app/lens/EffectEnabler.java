package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class EffectEnabler implements LensResolver {
    public final LensEngine session;
    public final CopyOnWriteArrayList<RunningStats> listeners;
    public final TimeSource clock;
    public final QualifiedSchedulers config;

    @Override
    public EventStream<Statistic> statistics(long interval, TimeUnit unit) {
        NullChecks.checkNotNull(unit, "timeUnit");
        EventStream create = EventStream.create(new EventPublisher(this));
        EventStream map = create.map(new TimedWindowMapper(this, interval, unit));
        NullChecks.checkExpressionNotNull(map, "Observable.create<Statis…tor() }\n                }");
        return map;
    }

    @Override
    public String toString() {
        return "" + UnitValue.INSTANCE + ", trace: true]";
    }

    public EffectEnabler(LensEngine lensSession, boolean firstFlag, String name, boolean secondFlag, Object extra) {
        this.session = lensSession;
        this.listeners = new CopyOnWriteArrayList<>();
        this.clock = lensSession.getClock();
        this.config = lensSession.getQualifiedSchedulers();
    }

    @Override
    public Observable fetchAsync(Object input) {
        Observable singleSubject;
        if (this.session.started) {
            singleSubject = Observable.just(UnitValue.INSTANCE);
            NullChecks.checkExpressionNotNull(singleSubject, "Single.just(defaultValue)");
        } else {
            singleSubject = new SafeSourceObservable<>(new EventEmitterSource<>(this, input));
            NullChecks.checkExpressionNotNull(singleSubject, "Single.create { emitter … })\n                    }");
        }
        return singleSubject;
    }

    @Override
    public EventStream observe(Object input) {
        EventStream observable = fetchAsync(input).toObservable();
        NullChecks.checkExpressionNotNull(observable, "toSingle(input).toObservable()");
        return observable;
    }

    @Override
    public Object resolve(Object input) {
        return enableEffect(input);
    }

    @Override
    public Object fetch(Object input) {
        return resolve(input);
    }

    public final Object enableEffect(Object input) {
        // Timing is only measured when someone listens for it.
        boolean tracing = !this.listeners.isEmpty();
        long start = tracing ? this.clock.now(TimeUnit.MILLISECONDS) : 0L;
        LensEngine lensSession = this.session;
        boolean notStarted = !lensSession.started;
        CoreProvider coreProvider = lensSession.coreProvider;
        UnitValue result;
        if (notStarted) {
            CoreHandle handle = coreProvider.handle.getValue();
            long threadId = handle.threadId;
            Thread thread = Thread.currentThread();
            NullChecks.checkExpressionNotNull(thread, "currentThread()");
            if (threadId != thread.getId()) {
                Thread currentThread = Thread.currentThread();
                NullChecks.checkExpressionNotNull(currentThread, "currentThread()");
                String message = "Called on a thread with id [" + currentThread.getId() + "] while expecting id [" + handle.threadId + "]";
                throw new IllegalStateException(message);
            }
            LSCoreManagerWrapper coreManager = handle.coreManager;
            CoreProvider.prepare(coreProvider, coreManager);
            coreManager.setEffectEnabled(((LensId) input).id, true);
            result = UnitValue.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            result = UnitValue.INSTANCE;
        }
        if (tracing) {
            long elapsed = this.clock.now(TimeUnit.MILLISECONDS) - start;
            for (RunningStats listener : this.listeners) {
                listener.record(elapsed);
            }
        }
        return result;
    }
}
