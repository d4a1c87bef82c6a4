package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.SingleEmitter3;

public final class CoroutineSource<T> implements ResultCallback2<UnitValue> {
    public final AudioMuteController scope;
    public final Object argument;

  public CoroutineSource(AudioMuteController audioMuteController,Object argument) {
        this.scope = audioMuteController;
      this.argument = argument;
    }
    @Override
    public final void subscribe(TypedMarker3<UnitValue> emitter) {
        Preconditions6.checkNotNull(emitter, "emitter");
        SingleEmitter3<UnitValue> singleEmitter3 = (SingleEmitter3) emitter;
        if (singleEmitter3.isDisposed()) {
            return;
        }
        DisposableHelper.set(singleEmitter3, LensEngine.schedule(this.scope.dispatcher, new com.belrorix.camerakit.internal.LensCoreSuccessCallback(this,emitter)));
    }
}
