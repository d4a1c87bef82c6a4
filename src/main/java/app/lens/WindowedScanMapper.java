/*
 * Maps an accumulator to an interval stream on the IO scheduler. The stream first ticks after
 * timeout units and then every timeout units. Each tick goes through LongToCountMapper with that
 * accumulator, and each mapped accumulator gets its own new interval.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class WindowedScanMapper<T, R> implements Mapper2 {

   public final AudioStatusStream scheduler;
   public final long timeout;
   public final TimeUnit unit;

   @Override
   public Object apply(Object value) {
      RunningStats accumulator = (RunningStats)value;
      Preconditions6.checkNotNull(accumulator, "accumulator");
      return Observable2.interval(this.timeout, this.timeout, this.unit, this.scheduler.schedulers.provideIo()).map(new LongToCountMapper<>(accumulator));
   }

   public WindowedScanMapper(AudioStatusStream scheduler, long timeout, TimeUnit unit) {
      this.scheduler = scheduler;
      this.timeout = timeout;
      this.unit = unit;
   }

}
