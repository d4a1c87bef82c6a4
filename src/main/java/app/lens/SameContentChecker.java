package app.lens;

/**
 * Content check for item pairs: two ScanTag2 items are always reported as different, and any other
 * pair counts as the same exactly when areEqual holds. The constructor ignores its source.
 */
public final class SameContentChecker implements PairPredicate {

  public SameContentChecker(ComparisonSource source) {
  }

  @Override
  public final boolean invoke(Object oldObject, Object newObject) {
    AbstractBaseA oldItem = (AbstractBaseA)oldObject;
    AbstractBaseA newItem = (AbstractBaseA)newObject;
    Preconditions6.checkNotNullParameter(oldItem, "old");
    Preconditions6.checkNotNullParameter(newItem, "new");
    Boolean result = oldItem instanceof ScanTag2 && newItem instanceof ScanTag2 ? Boolean.FALSE : Preconditions6.areEqual(oldItem, newItem);
    Preconditions6.checkNotNullExpressionValue(result, "invoke(...)");
    return result;
  }
}
