package app.lens;

import com.belrorix.camerakit.internal.DisposableRefs;
import com.belrorix.camerakit.internal.EmitIfNotDisposed2;
import com.belrorix.camerakit.internal.EmitterImpl;

public final class SourceSubscriber<T> implements ResultCallback2<QueryResult> {
    public final LensQuery query;
    public final Object args;

    public SourceSubscriber(LensQuery query, Object args) {
        this.query = query;
        this.args = args;
    }

    @Override
    public final void subscribe(TypedMarker3<QueryResult> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        EmitterImpl<QueryResult> singleEmitter = (EmitterImpl) emitter;
        if (!singleEmitter.isDisposed()) {
            DisposableRefs.replace(singleEmitter, LensEngine.runWhenReady(this.query.engine, new EmitIfNotDisposed2(this, emitter)));
        }
    }
}
