package app.lens;

import com.belrorix.camerakit.internal.gk8;
import com.belrorix.camerakit.internal.wm4;
import com.belrorix.camerakit.internal.z18;

public final class ConnectionEmitter<T> implements ResultCallback2<UnitValue> {
    public final DefaultFilterApplicator3 client;
    public final Object token;

    public ConnectionEmitter(DefaultFilterApplicator3 client, Object token) {
        this.client = client;
        this.token = token;
    }

    @Override
    public final void subscribe(TypedMarker3<UnitValue> emitter) {
        Preconditions2.checkParameter(emitter, "emitter");
        gk8<UnitValue> singleEmitter = (gk8) emitter;
        if (!singleEmitter.o()) {
            z18.b(singleEmitter, LensEngine.runWhenReady(this.client.owner, new wm4(this, emitter)));
        }
    }
}
