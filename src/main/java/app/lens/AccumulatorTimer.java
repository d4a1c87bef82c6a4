package app.lens;

import java.util.concurrent.TimeUnit;

public final class AccumulatorTimer<T, R> implements Mapper2 {
  public final LensStatusTracker2 scheduler;
  public final long period;
  public final TimeUnit unit;

  @Override
  public final Object apply(Object accumulator) {
    RunningStats accumulator2 = (RunningStats) accumulator;
    Preconditions6.checkNotNull(accumulator2, "accumulator");
    return Observable2.interval(period, period, unit, scheduler.statusSource.get()).map(new ClockValueMapper<>(accumulator2));
  }

  public AccumulatorTimer(LensStatusTracker2 lensStatusTracker2, long period2, TimeUnit timeUnit) {
    scheduler = lensStatusTracker2;
    period = period2;
    unit = timeUnit;
  }
}
