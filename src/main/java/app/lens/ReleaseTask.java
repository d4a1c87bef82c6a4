package app.lens;

import com.belrorix.camerakit.internal.hm7;

public class ReleaseTask implements Runnable {
   public final DelayedListener owner;
   public final LensItem item;
   public final hm7 params;
   public final Metadata2 callback;

   public ReleaseTask(DelayedListener owner, LensItem item, hm7 params, Metadata2 callback) {
      this.owner = owner;
      this.item = item;
      this.params = params;
      this.callback = callback;
   }

   @Override
   public void run() {
      this.owner.downstream.onResponse(this.item, this.params, this.callback);
   }
}
