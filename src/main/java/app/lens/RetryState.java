package app.lens;

import java.util.concurrent.ScheduledFuture;

public class RetryState {
   public final Object value;
   public ScheduledFuture<?> timeoutFuture;
   public int retryCount;

   public RetryState(Object value) {
      this.value = value;
   }
}
