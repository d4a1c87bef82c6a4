package app.lens;

import com.belrorix.camerakit.internal.gk8;
import com.belrorix.camerakit.internal.z18;

public final class EventEmitterSource<T> implements ResultCallback2<UnitValue> {
    public final EffectEnabler upstream;
    public final Object payload;

    public EventEmitterSource(EffectEnabler upstream, Object payload) {
        this.upstream = upstream;
        this.payload = payload;
    }

    @Override
    public final void subscribe(TypedMarker3<UnitValue> emitter) {
        Preconditions6.checkNotNull(emitter, "emitter");
        gk8<UnitValue> singleEmitter = (gk8) emitter;
        if (singleEmitter.o()) {
            return;
        }
        z18.b(singleEmitter, LensEngine.runWhenReady(this.upstream.session, new com.belrorix.camerakit.internal.eo4(this, emitter)));
    }
}
