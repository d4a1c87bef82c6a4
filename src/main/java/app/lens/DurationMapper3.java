package app.lens;

public final class DurationMapper3<T, R> implements xn5 {

  public final RunningStats clock;

  @Override
  public final Object a(Object it) {
    ol5.i((Long) it, "");
    return clock.observeStats();
  }

  public DurationMapper3(RunningStats clock) {
    this.clock = clock;
  }
}
