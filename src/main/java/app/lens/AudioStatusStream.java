package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;
import com.belrorix.camerakit.internal.MutableValueHolder;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class AudioStatusStream implements LensResolver {

    public final LensEngine session;
    public final MutableValueHolder audioState;
    public final CopyOnWriteArrayList<RunningStats> listeners;
    public final Clock2 clock;
    public final QualifiedSchedulers schedulers;

    @Override
    public Object apply(Object t) {
        return process(t);
    }

    @Override
    public Single toSingle(Object input) {
        Single single;
        if (session.started) {
            single = Single.just(UnitValue.INSTANCE);
            Preconditions6.checkNotNullExpressionValue(single, "Single.just(defaultValue)");
        } else {
            EmitterSource4 emitterSource = new EmitterSource4<>(this, input);
            single = new SafeSourceObservable<>(emitterSource);
            Preconditions6.checkNotNullExpressionValue(single, "Single.create { emitter \u2026 })\n                    }");
        }
        return single;
    }

    @Override
    public Observable toObservable(Object input) {
        Observable observable = toSingle(input).toObservable();
        Preconditions6.checkNotNullExpressionValue(observable, "toSingle(input).toObservable()");
        return observable;
    }

    public final Object processAudioFrame(Object input) {
        Object result;
        boolean hasListeners = !listeners.isEmpty();
        long startTime = hasListeners ? this.clock.now(TimeUnit.MILLISECONDS) : 0L;
        LensEngine engine = session;
        if (!engine.started) {
            LSCoreManagerWrapper core = engine.engineHolder.lazyHolder.getValue().coreManager;
            LensMarker9 frame = (LensMarker9) input;
            ScratchBuffer buffer = (ScratchBuffer) frame;
            int limit = buffer.limit;
            ScratchBuffer previous = (ScratchBuffer) ((LensMarker9) audioState.value);
            if (limit != previous.limit || buffer.mark != previous.mark || buffer.capacity != previous.capacity) {
                core.setAudioParameters(buffer.mark, buffer.capacity, limit);
            }
            MutableValueHolder state = audioState;
            ScratchBuffer stale = (ScratchBuffer) ((LensMarker9) state.value);
            stale.getClass();
            ItemPoolHolder.pool.release(stale);
            Preconditions6.checkNotNullParameter(frame, "$this$obtainCopy");
            byte[] data = buffer.data;

            int offset = buffer.offset;

            int frameLimit = buffer.limit;

            int mark = buffer.mark;
            int capacity = buffer.capacity;
            int effectsMark = buffer.mark;

            ScratchBuffer copy = ProcessingInputs.obtainInput(data, offset, frameLimit, mark, capacity);
            state.value = copy;

            core.applySoundEffectsToInt16Data(buffer.data, buffer.offset, effectsMark);
            result = UnitValue.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            result = UnitValue.INSTANCE;
        }
        if (hasListeners) {
            long elapsed = clock.now(TimeUnit.MILLISECONDS) - startTime;
            Iterator<RunningStats> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().add(elapsed);
            }
        }
        return result;
    }

    public AudioStatusStream(LensEngine engine, boolean z, String str, boolean z2, Object obj, MutableValueHolder audioState) {
        super();
        this.session = engine;
        this.audioState = audioState;
        this.listeners = new CopyOnWriteArrayList<>();
        this.clock = engine.getClock();
        this.schedulers = engine.getQualifiedSchedulers();
    }

    @Override
    public Observable<ProcessingStatistics> observeStatus(long period, TimeUnit timeUnit) {
        Observable statistics;
        Preconditions6.checkNotNullParameter(timeUnit, "timeUnit");
        TrackedEmitter<RunningStats> emitter = new TrackedEmitter<RunningStats>(this);
        statistics = Observable.create(emitter);
        WindowedScanMapper windowMapper = new WindowedScanMapper<>(this, period, timeUnit);
        statistics = statistics.switchMap(windowMapper);
        Preconditions6.checkNotNullExpressionValue(statistics, "Observable.create<Statis\u2026tor() }\n                }");
        return statistics;
    }

    @Override
    public Object process(Object t) {
        return processAudioFrame(t);
    }

    @Override
    public String toString() {
        return "" + UnitValue.INSTANCE + ", trace: false]";
    }
}
