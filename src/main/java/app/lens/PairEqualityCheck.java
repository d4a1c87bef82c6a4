package app.lens;

import com.belrorix.camerakit.internal.Pair2;

/**
 * Predicate for {@link Pair2} values that holds when the lensId and selectedMediaId of the first
 * values and the int second values are equal.
 */
public final class PairEqualityCheck<T1, T2> implements PairPredicate {

  public static final PairEqualityCheck INSTANCE = new PairEqualityCheck<>();

  @Override
  public boolean test(Object p1, Object p2) {
    Pair2 lhs = (Pair2) p1;
    Pair2 rhs = (Pair2) p2;
    Preconditions6.checkNotNullParameter(lhs, "<name for destructuring parameter 0>");
    Preconditions6.checkNotNullParameter(rhs, "<name for destructuring parameter 1>");
    ShownState2 first = (ShownState2) lhs.first;
    int second = ((Number) lhs.second).intValue();
    ShownState2 first1 = (ShownState2) rhs.first;
    int second1 = ((Number) rhs.second).intValue();
    return Preconditions6.areEqual(first.lensId, first1.lensId)
        && Preconditions6.areEqual(first.selectedMediaId, first1.selectedMediaId)
        && second == second1;
  }
}
