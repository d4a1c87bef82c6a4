package app.lens;

import java.util.concurrent.TimeUnit;

public final class PeriodicAccumulator2<T, R> implements Function {
  public final SchedulerOwner scheduler;
  public final long periodMillis;
  public final TimeUnit unit;

  public PeriodicAccumulator2(SchedulerOwner scheduler, long periodMillis, TimeUnit unit) {
    this.scheduler = scheduler;
    this.periodMillis = periodMillis;
    this.unit = unit;
  }

  @Override
  public Object apply(Object obj) {
    RunningStats accumulator = (RunningStats) obj;
    Preconditions6.checkNotNullParameter(accumulator, "accumulator");
    long period = periodMillis;
    Observable periodic = Observable.interval(period, period, unit, scheduler.schedulers.scheduler()).map(new DurationMapper3<>(accumulator));
    return periodic;
  }
}
