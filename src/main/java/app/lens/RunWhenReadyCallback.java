package app.lens;

import com.belrorix.camerakit.internal.CallbackEmitter;
import com.belrorix.camerakit.internal.DisposableSlots;
import com.belrorix.camerakit.internal.EngineReadyFunction;

public final class RunWhenReadyCallback<T> implements ResultCallback2<UnitValue> {

    public final Object key;
    public final LensStatisticsTracker tracker;

    public RunWhenReadyCallback(LensStatisticsTracker tracker2, Object obj) {
        this.tracker = tracker2;
        this.key = obj;
    }

    @Override
    public final void subscribe(TypedMarker3<UnitValue> emitter) {
        Preconditions6.checkNotNull(emitter, "emitter");
        CallbackEmitter<UnitValue> callbackEmitter = (CallbackEmitter) emitter;
        if (!callbackEmitter.isDisposed()) {
            DisposableSlots.set(callbackEmitter, LensEngine.runWhenReady(tracker.lensCore, new EngineReadyFunction(this, emitter)));
        }
    }
}
