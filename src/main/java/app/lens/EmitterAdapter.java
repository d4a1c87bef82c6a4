/*
 * Bridges a single-value emitter to the lens engine: on subscription it asks the engine to run an
 * emit-if-active step once the upstream config is ready.
 */
package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.EmitIfActiveFunction;
import com.belrorix.camerakit.internal.SingleEmitter;

public final class EmitterAdapter<T> implements ResultCallback2<UnitValue> {
    public final LensCoreStatsProvider upstream;
    public final Object payload;

    @Override
    public final void subscribe(TypedMarker3<UnitValue> emitter) {
        Preconditions6.checkParameterIsNotNull(emitter, "emitter");
        SingleEmitter<UnitValue> singleEmitter = (SingleEmitter) emitter;
        // An emitter that is already disposed gets no work scheduled.
        if (singleEmitter.isDisposed()) {
            return;
        }
        // The handle returned by runWhenReady is passed to DisposableHelper.set with the emitter,
        // tying the pending work to this subscription.
        DisposableHelper.set(singleEmitter, LensEngine.runWhenReady(this.upstream.config, new EmitIfActiveFunction(this, emitter)));
    }

    public EmitterAdapter(LensCoreStatsProvider upstream, Object payload) {
        this.upstream = upstream;
        this.payload = payload;
    }
}
