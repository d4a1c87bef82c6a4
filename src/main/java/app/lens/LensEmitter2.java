package app.lens;

import com.belrorix.camerakit.internal.DisposableRefs;
import com.belrorix.camerakit.internal.PostIfNotDisposed;
import com.belrorix.camerakit.internal.SingleEmitter2;

public final class LensEmitter2<T> implements ResultCallback2<UnitValue> {

    public final LensHolder holder;
    public final Object argument;

    public LensEmitter2(LensHolder holder, Object obj) {
        this.holder = holder;
        this.argument = obj;
    }

    @Override
    public final void subscribe(TypedMarker3<UnitValue> singleObserver) {
        Preconditions6.checkNotNullParameter(singleObserver, "emitter");
        SingleEmitter2<UnitValue> singleEmitter = (SingleEmitter2) singleObserver;
        if (singleEmitter.isDisposed()) {
            return;
        }
        DisposableRefs.attach(singleEmitter, LensEngine.runWhenReady(this.holder.lensCore, new PostIfNotDisposed(this, singleObserver)));
    }
}
