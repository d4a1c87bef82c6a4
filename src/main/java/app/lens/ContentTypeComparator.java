/*
 * Shared stateless PairPredicate that treats two DefaultBase3 states as the same when both are
 * AbstractBaseTask, or when the old one is AbsentValue and the new one equals
 * AbsentValue.INSTANCE. Any other old state throws, and null arguments fail the checks.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ContentTypeComparator<T1, T2> implements PairPredicate {

  public static final ContentTypeComparator INSTANCE = new ContentTypeComparator<>();

  @Override
  public boolean test(Object old, Object new0) {
    DefaultBase3 old1 = (DefaultBase3) old;
    DefaultBase3 new1 = (DefaultBase3) new0;
    Preconditions6.checkNotNullParameter(old1, "old");
    Preconditions6.checkNotNullParameter(new1, "new");
    if (old1 instanceof AbstractBaseTask) {
      return new1 instanceof AbstractBaseTask;
    } else if (old1 instanceof AbsentValue) {
      return Preconditions6.areEqual(new1, AbsentValue.INSTANCE);
    } else {
      throw new vq8();
    }
  }
}
