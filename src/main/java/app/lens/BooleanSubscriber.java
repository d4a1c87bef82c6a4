package app.lens;

import com.belrorix.camerakit.internal.PostIfNotDisposedAction3;
import com.belrorix.camerakit.internal.gk8;
import com.belrorix.camerakit.internal.z18;

public final class BooleanSubscriber<T> implements ResultCallback2<Boolean> {
    public final LensStatsCollector stats;
    public final Object key;

    @Override
    public final void subscribe(TypedMarker3<Boolean> emitter) {
        ol5.i(emitter, "emitter");
        gk8<Boolean> emitterImpl = (gk8) emitter;
        if (emitterImpl.o())
            return;
        z18.b(emitterImpl, LensEngine.runWhenReady(stats.lensCore, new PostIfNotDisposedAction3(this, emitter)));
    }


    public BooleanSubscriber(LensStatsCollector stats, Object lensId) {
        this.stats = stats;
        this.key = lensId;
    }

}
