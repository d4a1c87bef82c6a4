package app.lens;

import com.belrorix.camerakit.internal.DisposableSlot;
import com.belrorix.camerakit.internal.EmitterImpl;
import com.belrorix.camerakit.internal.VisibilityCallback;

public final class VisibilityEmitter<T> implements ResultCallback2<Boolean> {
  public final LensStatusTracker2 source;
  public final Object tag;

  public VisibilityEmitter(LensStatusTracker2 trackingView, Object tag) {
    this.source = trackingView;
    this.tag = tag;
  }

  @Override
  public final void subscribe(TypedMarker3<Boolean> emitter) {
    Preconditions6.checkNotNullParameter(emitter, "emitter");
    EmitterImpl<Boolean> emitterImpl = (EmitterImpl) emitter;
    if (!emitterImpl.isDisposed()) {
      DisposableSlot.set(emitterImpl,
          ViewObservers.observe(source.view, new VisibilityCallback(this, emitter)));
    }
  }
}
