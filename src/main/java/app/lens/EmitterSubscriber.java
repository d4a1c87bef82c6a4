package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class EmitterSubscriber<T> implements ThrowingConsumer<Object> {
   public final LensSource source;

   public EmitterSubscriber(LensSource source) {
      this.source = source;
   }

   @Override
   public final void subscribe(TypedStream<Object> emitter) {
      Preconditions6.checkNotNull(emitter, "emitter");
      ce8<Object> safeEmitter = (ce8)emitter;
      if (!safeEmitter.o()) {
         z18.b(safeEmitter, this.source.getScheduler());
         safeEmitter.a(UnitValue.INSTANCE);
      }

   }
}
