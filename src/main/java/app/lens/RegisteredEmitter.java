package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class RegisteredEmitter<T> implements ThrowingConsumer<RunningStats> {
   public final LensCoreStatsProvider registry;

   public RegisteredEmitter(LensCoreStatsProvider registry) {
      this.registry = registry;
   }

   @Override
   public final void subscribe(TypedStream<RunningStats> emitter) {
      Preconditions6.checkNotNullParameter(emitter, "emitter");
      RunningStats stats = new RunningStats();
      ce8<RunningStats> observer = (ce8)emitter;
      if (!observer.o()) {
         z18.b(observer, bz6.c(new RemoveCallbackTask2(this, stats)));
         this.registry.listeners.add(stats);
      }

      if (!observer.o()) {
         observer.a(stats);
      }

   }
}
