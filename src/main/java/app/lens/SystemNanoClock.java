package app.lens;

import java.util.concurrent.TimeUnit;

public class SystemNanoClock implements Sentinel2 {
   public long currentTimeNanos() {
      return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
   }
}
