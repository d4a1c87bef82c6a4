package app.lens;

import com.belrorix.camerakit.internal.DisposableEmitter;
import com.belrorix.camerakit.internal.DisposableReferences;
import com.belrorix.camerakit.internal.EmitValueIfNotDisposed;

public final class EmitterSubscriber5<T> implements ResultCallback2<UnitValue> {
    public final LensEngineSource source;
    public final Object tag;

    public EmitterSubscriber5(LensEngineSource source, Object tag) {
        this.source = source;
        this.tag = tag;
    }

    @Override
    public final void subscribe(TypedMarker3<UnitValue> emitter) {
        Preconditions6.checkParameterNotNull(emitter, "emitter");
        DisposableEmitter<UnitValue> disposableEmitter = (DisposableEmitter) emitter;
        if (disposableEmitter.isDisposed()) {
            return;
        }
        DisposableReferences.set(disposableEmitter, LensEngine.runWhenReady(this.source.taskHolder, new EmitValueIfNotDisposed(this, emitter)));
    }
}
