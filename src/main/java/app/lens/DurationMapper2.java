/*
 * Maps each Long input, which is only checked to be non-null, to the current snapshot of the
 * shared RunningStats; the input value itself is ignored.
 */
package app.lens;

public final class DurationMapper2<T, R> implements Mapper2 {
  public final RunningStats clock;

  @Override
  public Object apply(Object o) {
    Preconditions6.checkNotNullParameter((Long) o, "it");
    return this.clock.snapshot();
  }

  public DurationMapper2(RunningStats clock) {
    this.clock = clock;
  }
}
