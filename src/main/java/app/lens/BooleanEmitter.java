package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.ReadyResultTask;
import com.belrorix.camerakit.internal.SingleEmitter;

public final class BooleanEmitter<T> implements ResultCallback2<Boolean> {
    public final EngineStateHolder source;
    public final Object value;

    @Override
    public final void subscribe(TypedMarker3<Boolean> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");

        SingleEmitter<Boolean> singleEmitter = (SingleEmitter) emitter;
        if (singleEmitter.isDisposed()) {
            return;
        }
        DisposableHelper.set(singleEmitter, LensEngine.runWhenReady(this.source.engine, new ReadyResultTask(this, emitter)));
    }

    public BooleanEmitter(EngineStateHolder source, Object value) {
        this.source = source;
        this.value = value;
    }
}
