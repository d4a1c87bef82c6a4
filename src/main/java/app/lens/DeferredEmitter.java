/*
 * Subscribe hook that casts the emitter to gk8 and links it with z18.b to a LensEngine.observe
 * call on the source's config. That call receives a v15 built from this object and the emitter.
 */
package app.lens;

import com.belrorix.camerakit.internal.gk8;
import com.belrorix.camerakit.internal.v15;
import com.belrorix.camerakit.internal.z18;

public final class DeferredEmitter<T> implements ResultCallback2<UnitValue> {
    public final Object state;

    public final MetadataStatistics source;

    public DeferredEmitter(MetadataStatistics source, Object obj) {
        this.source = source;
        this.state = obj;
    }

    @Override
    public final void subscribe(TypedMarker3<UnitValue> typedMarker3) {
        Preconditions6.checkParameterIsNotNull(typedMarker3, "emitter");
        gk8<UnitValue> emitter = (gk8) typedMarker3;
        // When the emitter's o() check is true, the method returns before any observation is
        // started or linked.
        if (emitter.o()) {
            return;
        }
        z18.b(emitter, LensEngine.observe(source.config, new v15(this, typedMarker3)));
    }
}
