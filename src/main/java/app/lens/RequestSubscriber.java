package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.EmitDimensionsTask;
import com.belrorix.camerakit.internal.SingleEmitter;

public final class RequestSubscriber<T> implements ResultCallback2<Dimensions> {
    public final DataSource2 source;
    public final Object payload;

    public RequestSubscriber(DataSource2 source, Object payload) {
        this.source = source;
        this.payload = payload;
    }

        @Override
    public final void subscribe(TypedMarker3<Dimensions> emitter) {
        Checks.checkNotNullParameter(emitter, "emitter");
        SingleEmitter<Dimensions> singleEmitter = (SingleEmitter) emitter;
        if (singleEmitter.o()) {
            return;
        }
        DisposableHelper.b(singleEmitter, LensEngine.runWhenReady(this.source.engine, new EmitDimensionsTask(this, emitter)));
    }
}
