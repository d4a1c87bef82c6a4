package app.lens;

import android.os.Handler;
import android.os.Message;

import com.belrorix.camerakit.internal.a28;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends AbstractScheduler {
   public volatile boolean disposed;
   public final Handler handler;
   public final boolean async;

   public HandlerScheduler(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
   }

   @Override
   public void dispose() {
      this.disposed = true;
      this.handler.removeCallbacksAndMessages(this);
   }

   @Override
   public boolean isDisposed() {
      return this.disposed;
   }

   @Override
   public DisposableRef scheduleDirect(Runnable run, long delay, TimeUnit unit) {
      Objects.requireNonNull(run, "run == null");
      Objects.requireNonNull(unit, "unit == null");
      if (this.disposed) {
         return a28.INSTANCE;
      }

      ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
      Message message = Message.obtain(this.handler, scheduled);
      message.obj = this;
      if (this.async) {
         message.setAsynchronous(true);
      }

      this.handler.sendMessageDelayed(message, unit.toMillis(delay));
      if (this.disposed) {
         this.handler.removeCallbacks(scheduled);
         return a28.INSTANCE;
      } else {
         return scheduled;
      }
   }
}
