package app.lens;

import java.util.concurrent.TimeUnit;

public final class IntervalAccumulator<T, R> implements Mapper2 {
   public final DefaultFilterApplicator3 scheduler;
   public final long period;
   public final TimeUnit unit;

   @Override
   public final Object apply(Object value) {
      RunningStats accumulator = (RunningStats)value;
      Preconditions6.checkNotNull(accumulator, "accumulator");
      long period = this.period;
      return Observable2.interval(period, period, this.unit, this.scheduler.statsSource.getScheduler()).map(new ValueForwarder<>(accumulator));
   }

   public IntervalAccumulator(DefaultFilterApplicator3 scheduler, long period, TimeUnit unit) {
      this.scheduler = scheduler;
      this.period = period;
      this.unit = unit;
   }
}
