package app.lens;

import java.util.concurrent.TimeUnit;

public final class TimeoutAccumulatorMapper<T, R> implements StreamFunction {
  public final SchedulerHolder scheduler;
  public final long timeout;
  public final TimeUnit timeUnit;

  public TimeoutAccumulatorMapper(SchedulerHolder scheduler, long timeout, TimeUnit timeUnit) {
    this.scheduler = scheduler;
    this.timeout = timeout;
    this.timeUnit = timeUnit;
  }

  @Override
  public Object apply(Object accumulator) {
    RunningStats stats = (RunningStats) accumulator;
    NullChecks.checkParameter(stats, "accumulator");
    long period = this.timeout;
    return EventStream.interval(period, period, this.timeUnit, this.scheduler.schedulers.scheduler()).map(new AccumulatorMapper<>(stats));
  }
}
