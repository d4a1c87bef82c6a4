package app.lens;

import com.belrorix.camerakit.internal.gk8;
import com.belrorix.camerakit.internal.l05;
import com.belrorix.camerakit.internal.z18;

public final class DeferredSubscription<T> implements ResultCallback2<UnitValue> {
    public final StatusReporter statusReporter;

    public final Object value;

    @Override
    public final void subscribe(TypedMarker3<UnitValue> singleEmitter) {
        Preconditions6.checkNotNullParameter(singleEmitter, "emitter");
        gk8<UnitValue> singleEmitter2 = (gk8) singleEmitter;
        if (singleEmitter2.o()) {
            return;
        }

        z18.b(singleEmitter2,
                LensEngine.runWhenReady(this.statusReporter.sessionState,
                        new l05(this, singleEmitter)));
    }

    public DeferredSubscription(StatusReporter statusReporter, Object obj) {
        this.statusReporter = statusReporter;
        this.value = obj;
    }
}
