package app.lens;

import com.belrorix.camerakit.internal.gk8;
import com.belrorix.camerakit.internal.z18;

public final class ObservableEmitterBinder<T> implements ResultCallback2<UnitValue> {
    public final Object context;
    public final FilterApplicator source;

    public ObservableEmitterBinder(FilterApplicator filterApplicator, Object obj) {
        this.source = filterApplicator;
        this.context = obj;
    }

    @Override // app.lens.ResultCallback2
    public final void subscribe(TypedMarker3<UnitValue> emitter) {
        Preconditions6.checkParameterNotNull(emitter, "emitter");
        gk8<UnitValue> singleEmitter = (gk8) emitter;
        if (!singleEmitter.o()) {
            z18.b(singleEmitter, LensEngine.runWhenReady(this.source.session, new com.belrorix.camerakit.internal.uo4(this, emitter)));
        }
    }
}
