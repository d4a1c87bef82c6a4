package app.lens;

import com.belrorix.camerakit.internal.DisposedAwarePoster;
import com.belrorix.camerakit.internal.gk8;
import com.belrorix.camerakit.internal.z18;

public final class IntegerEmitterSource<T> implements ResultCallback2<Integer> {
    public final Object tag;
    public final LensStatusObserver source;

    public IntegerEmitterSource(LensStatusObserver lensStatusObserver, Object obj) {
        this.source = lensStatusObserver;
        this.tag = obj;
    }

    @Override
    public final void subscribe(TypedMarker3<Integer> typedMarker3) {
        Preconditions6.checkNotNullParameter(typedMarker3, "emitter");
        gk8<Integer> singleEmitter = (gk8) typedMarker3;
        if (singleEmitter.o()) {
            return;
        }
        z18.b(singleEmitter, LensEngine.runWhenReady(this.source.config, new DisposedAwarePoster(this, typedMarker3)));
    }
}
