package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.EmitIfNotDisposed;
import com.belrorix.camerakit.internal.SingleEmitter;

public final class DelayedEmitter<T> implements ResultCallback2<UnitValue> {
    public final EngineOwner upstreamSource;
    public final Object key;

    public DelayedEmitter(EngineOwner engineOwner, Object obj) {
        this.upstreamSource = engineOwner;
        this.key = obj;
    }

    @Override
    public final void subscribe(TypedMarker3<UnitValue> typedMarker3) {
        Preconditions6.checkParameterNotNull(typedMarker3, "emitter");
        SingleEmitter<UnitValue> singleEmitter = (SingleEmitter) typedMarker3;
        if (singleEmitter.isDisposed()) {
            return;
        }
        DisposableHelper.set(singleEmitter, LensEngine.runWhenReady(this.upstreamSource.engine, new EmitIfNotDisposed(this, typedMarker3)));
    }
}
