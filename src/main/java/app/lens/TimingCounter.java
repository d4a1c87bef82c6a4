package app.lens;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public class TimingCounter {
  public final AtomicInteger activeCount = new AtomicInteger(0);
  public final AtomicInteger totalCount = new AtomicInteger(0);
  public final ThreadLocal<Long> startTime = new ThreadLocal<>();
  public final boolean enabled;

  public TimingCounter(boolean enabled){
    this.enabled = enabled;
  }

  public void stop() {
    if (!enabled) {
      return;
    }
    Long start = startTime.get();
    if (start == null) {
      return;
    }
    totalCount.incrementAndGet();
    activeCount.addAndGet((int)(Long.valueOf(SystemClock.uptimeMillis()) - start));
    startTime.set(null);
  }

  public void start() {
    if (!enabled) {
      return;
    }
    startTime.set(SystemClock.uptimeMillis());
  }
}
