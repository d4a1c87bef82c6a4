package app.lens;

import com.belrorix.camerakit.internal.gk8;
import com.belrorix.camerakit.internal.z18;

public final class EmitterBinder<T> implements fn2<AbstractEmptyBase> {
   public final Object argument;
   public final BitmapFrameProcessor2 holder;

   public EmitterBinder(BitmapFrameProcessor2 holder, Object argument) {
      this.holder = holder;
      this.argument = argument;
   }

   @Override
   public final void a(fy1<AbstractEmptyBase> emitter) {
      ol5.i(emitter, "emitter");
      gk8<AbstractEmptyBase> singleEmitter = (gk8)emitter;
      if (!singleEmitter.o()) {
         z18.b(singleEmitter, LensEngine.runWhenReady(this.holder.lensEngine, new com.belrorix.camerakit.internal.EmitterReadyCallback(this, emitter)));
      }
   }
}
