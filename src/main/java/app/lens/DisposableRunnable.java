package app.lens;

import com.belrorix.camerakit.internal.d28;
import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableRunnable implements Runnable {
   public final u65 scheduler;
   public final d28 disposableRef;
   public final Runnable task;

   @Override
   public void run() {
      z18.a((AtomicReference)this.disposableRef, this.scheduler.c(this.task));
   }

   public DisposableRunnable(u65 scheduler, d28 disposableRef, Runnable task) {
      this.scheduler = scheduler;
      this.disposableRef = disposableRef;
      this.task = task;
   }
}
