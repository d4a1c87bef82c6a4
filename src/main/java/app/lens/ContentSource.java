package app.lens;

import com.belrorix.camerakit.internal.ContentSourceRunnable;
import com.belrorix.camerakit.internal.DisposableEmitter;
import com.belrorix.camerakit.internal.DisposableHelper;

public final class ContentSource<T> implements ResultCallback2<UnitValue> {
    public final DefaultFilterApplicator2 applicator;
    public final Object value;

    public ContentSource(DefaultFilterApplicator2 defaultFilterApplicator2, Object obj) {
        this.applicator = defaultFilterApplicator2;
        this.value = obj;
    }

    @Override
    public final void subscribe(TypedMarker3<UnitValue> typedMarker3) {
        Preconditions6.checkNotNull(typedMarker3, "emitter");
        DisposableEmitter emitter = (DisposableEmitter) typedMarker3;
        if (!emitter.isDisposed()) {
            DisposableHelper.set(emitter, LensEngine.runWhenReady(this.applicator.lensConfig, new ContentSourceRunnable(this, typedMarker3)));
        }
    }
}
