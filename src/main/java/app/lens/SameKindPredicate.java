/*
 * Checks whether two task states are of the same kind. The result is true when both are
 * AbstractBaseTask, or when the old state is AbsentValue and the new one equals
 * AbsentValue.INSTANCE.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class SameKindPredicate<T1, T2> implements PairPredicate {
  public static final SameKindPredicate INSTANCE = new SameKindPredicate<>();

  @Override
  public boolean test(Object first, Object second) {
    TaskState oldState = (TaskState) first;
    TaskState newState = (TaskState) second;
    Preconditions6.checkNotNullParameter(oldState, "old");
    Preconditions6.checkNotNullParameter(newState, "new");
    boolean sameKind;
    if (oldState instanceof AbstractBaseTask) {
      sameKind = newState instanceof AbstractBaseTask;
    } else {
      // An old state of any other type throws vq8, so callers may pass only these two kinds.
      if (!(oldState instanceof AbsentValue)) {
        throw new vq8();
      }

      // Compares against the singleton with Preconditions6.areEqual instead of a type check, so an
      // AbstractBaseTask following AbsentValue gives false.
      sameKind = Preconditions6.areEqual(newState, AbsentValue.INSTANCE);
    }

    return sameKind;
  }
}
