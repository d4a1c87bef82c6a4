/*
 * Mapper that ignores each Long tick and returns a fresh snapshot from the held running stats.
 */
package app.lens;

public final class LongSourceMapper<T, R> implements Mapper {

  public final RunningStats source;

  public LongSourceMapper(RunningStats runningStats) {
    source = runningStats;
  }

  @Override
  public Object apply(Object o) {
    Preconditions6.checkNotNullParameter((Long) o, "it");
    return source.snapshot();
  }
}
