/*
 * Shared stateless predicate that accepts a lifecycle state only when it is a FilterOnState or
 * TurnedOffState. A null argument fails the check.
 */
package app.lens;

public final class LifecycleEventFilter2<T> implements Predicate {
  public static final LifecycleEventFilter2 INSTANCE =
      new LifecycleEventFilter2<>();

  @Override
  public boolean test(Object o) {
    BaseSavedState lifecycle = (BaseSavedState) o;
    Preconditions6.checkNotNullParameter(lifecycle, "lifecycle");
    if (lifecycle instanceof FilterOnState || lifecycle instanceof TurnedOffState) {
      return true;
    } else {
      return false;
    }
  }
}
