package app.lens;

public final class LongToViewCount<T, R> implements Function {

  public final RunningStats runningStats;

  public LongToViewCount(RunningStats runningStats) {
    this.runningStats = runningStats;
  }

  @Override
  public Object apply(Object t) {
    Preconditions6.checkNotNullParameter((Long) t, "");
    return runningStats.current();
  }
}
