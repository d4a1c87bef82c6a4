package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.PostIfNotDisposed2;
import com.belrorix.camerakit.internal.SingleEmitter;

public final class BooleanSingleSource<T> implements ResultCallback2<Boolean> {
    public final ActivationTracker upstream;
    public final Object tag;

    public BooleanSingleSource(ActivationTracker upstream, Object tag) {
        this.upstream = upstream;
        this.tag = tag;
    }

    @Override
    public final void subscribe(TypedMarker3<Boolean> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        SingleEmitter<Boolean> observer = (SingleEmitter) emitter;

        if (observer.isDisposed()) {
            return;
        }

        DisposableHelper.set(observer, LensEngine.runWhenReady(this.upstream.config, new PostIfNotDisposed2(this, emitter)));
    }
}
