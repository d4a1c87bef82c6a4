package app.lens;

import com.belrorix.camerakit.internal.gk8;
import com.belrorix.camerakit.internal.yx4;
import com.belrorix.camerakit.internal.z18;

public final class FlowEmitterSource<T> implements ResultCallback2<UnitValue> {

    public final LensOutputRenderer renderer;

    public final Object value;

    public FlowEmitterSource(LensOutputRenderer renderer, Object value) {
        this.renderer = renderer;
        this.value = value;
    }

    @Override
    public final void subscribe(TypedMarker3<UnitValue> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        gk8<UnitValue> singleEmitter = (gk8) emitter;
        if (singleEmitter.o()) {
            return;
        }
        z18.b(singleEmitter, LensEngine.runWhenReady(this.renderer.config, new yx4(this, emitter)));
    }
}
