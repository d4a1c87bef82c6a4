package app.lens;

public final class SameClassDiffCallback<T1, T2> implements PairPredicate {

  public static final SameClassDiffCallback INSTANCE;

  static {
    INSTANCE = new SameClassDiffCallback();
  }

  @Override
  public boolean test(Object oldItem, Object newItem) {
    QueryBase oldQuery = (QueryBase) oldItem;
    QueryBase newQuery = (QueryBase) newItem;
    Preconditions6.checkNotNullParameter(oldQuery, "old");
    Preconditions6.checkNotNullParameter(newQuery, "new");
    return Preconditions6.areEqual(
        ReflectionFactories.getOrCreateKotlinClass(oldQuery.getClass()),
        ReflectionFactories.getOrCreateKotlinClass(newQuery.getClass()));
  }
}
