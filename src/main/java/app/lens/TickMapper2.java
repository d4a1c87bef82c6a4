/*
 * Maps each Long tick, which is checked for null and otherwise ignored, to whatever
 * source.snapshot() returns at that moment.
 */
package app.lens;

public final class TickMapper2<T, R> implements Mapper2 {

  /**
   * 运行统计数据容器，作为数据源
   */
  public final RunningStats source;

  @Override
  public Object apply(Object o) {
    Preconditions6.checkNotNullParameter((Long)o, "it");
    return source.snapshot();
  }

  public TickMapper2(RunningStats source) {
    super();
    this.source = source;
  }


}
