package app.lens;

import java.util.concurrent.TimeUnit;

public final class PeriodicAccumulator3<T, R> implements Function {
  public final DefaultTracker timerHost;
  public final long period;
  public final TimeUnit periodUnit;

  public PeriodicAccumulator3(DefaultTracker timerHost, long period, TimeUnit periodUnit) {
    this.timerHost = timerHost;
    this.period = period;
    this.periodUnit = periodUnit;
  }

  @Override
  public Object apply(Object o) {
    RunningStats accumulator = (RunningStats) o;
    Preconditions6.checkNotNullParameter(accumulator, "accumulator");
    return Observable
        .interval(
                period,
                period,
                periodUnit,
                timerHost.statusSource.get())
        .map(new ValueMapper2<>(accumulator));
  }
}
