/*
 * For each non-null RunningStats accumulator, builds a stream from ty6.g using the stored period
 * for both of its first two arguments, the stored unit and the scheduler from the controller's
 * handler, then combines it with a TimestampMapper3 holding that accumulator.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

/** Maps an accumulator to a periodic interval stream whose ticks are mapped through it. */
public final class IntervalMapper<T, R> implements xn5 {

  public final AudioMuteController scheduler;
  public final long period;
  public final TimeUnit unit;

  public IntervalMapper(AudioMuteController scheduler, long period, TimeUnit unit) {
    this.scheduler = scheduler;
    this.period = period;
    this.unit = unit;
  }

  @Override
  public Object a(Object o) {
    RunningStats accumulator = (RunningStats) o;
    Preconditions6.checkParameterNotNull(accumulator, "accumulator");
    return ty6.g(this.period, this.period,
            this.unit, this.scheduler.handler.scheduler())
        .q0(new TimestampMapper3<>(accumulator));
  }

}
