package app.lens;

import com.belrorix.camerakit.internal.gk8;
import com.belrorix.camerakit.internal.pi4;
import com.belrorix.camerakit.internal.z18;

public final class EmitterSource4<T> implements ResultCallback2<UnitValue> {
    public final AudioStatusStream source;
    public final Object context;

    @Override
    public final void subscribe(TypedMarker3<UnitValue> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        gk8<UnitValue> refCountEmitter = (gk8) emitter;
        if (refCountEmitter.o()) {
            return;
        }
        z18.b(refCountEmitter, LensEngine.runWhenReady(source.session, new pi4(this, emitter)));
    }

    public EmitterSource4(AudioStatusStream source, Object context) {
        this.source = source;
        this.context = context;
    }
}
