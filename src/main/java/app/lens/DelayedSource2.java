package app.lens;

import com.belrorix.camerakit.internal.gk8;
import com.belrorix.camerakit.internal.n15;
import com.belrorix.camerakit.internal.z18;

public final class DelayedSource2<T> implements ResultCallback2<UnitValue> {

    public final EngineConfigHolder holder;

    public final Object value;

    public DelayedSource2(EngineConfigHolder holder, Object value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void subscribe(TypedMarker3<UnitValue> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        gk8<UnitValue> singleEmitter = (gk8) emitter;
        if (singleEmitter.o()) {
            return;
        }
        z18.b(singleEmitter, LensEngine.runWhenReady(this.holder.config, new n15(this, emitter)));
    }
}
