/*
 * Given a RunningStats accumulator, produces a ticking stream whose ticks are mapped through a
 * DurationMapper4 bound to that accumulator.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class PeriodicTimerSource<T, R> implements Function {

  public final SchedulerHolder scheduler;
  public final long period;

  public final TimeUnit unit;

  @Override
  public Object apply(Object obj) {
      RunningStats stats = (RunningStats) obj;
      Preconditions6.checkParameterNotNull(stats, "accumulator");
    // The period is passed as both the first and the second interval argument. The scheduler is
    // read from its provider on each apply call, not at construction.
    return Observable2.interval(this.period, this.period, this.unit, this.scheduler.provider.get()).map(new DurationMapper4<>(stats));
  }

  public PeriodicTimerSource(SchedulerHolder scheduler, long period, TimeUnit timeUnit) {
    this.scheduler = scheduler;
    this.period = period;
    this.unit = timeUnit;
  }
}
