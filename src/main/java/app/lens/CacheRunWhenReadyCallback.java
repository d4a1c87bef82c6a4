package app.lens;

import com.belrorix.camerakit.internal.CacheReadyFunction;
import com.belrorix.camerakit.internal.CallbackEmitter;
import com.belrorix.camerakit.internal.DisposableSlots;

public final class CacheRunWhenReadyCallback<T> implements ResultCallback2<UnitValue> {

    public final Object key;
    public final CacheTracker tracker;

    public CacheRunWhenReadyCallback(CacheTracker cacheTracker, Object obj) {
        this.tracker = cacheTracker;
        this.key = obj;
    }

    @Override
    public final void subscribe(TypedMarker3<UnitValue> emitter) {
        Preconditions6.checkNotNull(emitter, "emitter");
        CallbackEmitter<UnitValue> callbackEmitter = (CallbackEmitter) emitter;
        if (!callbackEmitter.isDisposed()) {
            DisposableSlots.set(callbackEmitter, LensEngine.runWhenReady(this.tracker.parent, new CacheReadyFunction(this, emitter)));
        }
    }
}
