/*
 * Maps each non-null UnitValue to a one-item stream of ActiveState.INSTANCE; the input value
 * itself is ignored.
 */
package app.lens;

public final class EmptyTriggerMapper<T, R> implements Mapper2 {
  public static final EmptyTriggerMapper INSTANCE = new EmptyTriggerMapper<>();

  @Override
  public Object apply(Object o) {
    Preconditions6.checkNotNullParameter((UnitValue) o, "it");
    return Observable2.just(ActiveState.INSTANCE);
  }
}
