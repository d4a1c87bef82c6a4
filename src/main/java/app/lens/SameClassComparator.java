/*
 * Shared pair predicate that rejects null configs and matches two configs when the Kotlin class
 * objects for their runtime classes are equal. Field values are ignored, so a subclass instance
 * never matches its parent's instance.
 */
package app.lens;

public final class SameClassComparator<T1, T2> implements PairPredicate {
  public static final SameClassComparator INSTANCE = new SameClassComparator<>();

  @Override
  public boolean test(Object o, Object o1) {
    BaseConfig old = (BaseConfig) o;
    BaseConfig n = (BaseConfig) o1;
    Preconditions6.checkParameterNotNull(old, "old");
    Preconditions6.checkParameterNotNull(n, "new");
    return Preconditions6.areEqual(ReflectionFactories.getOrCreateKotlinClass(old.getClass()),
        ReflectionFactories.getOrCreateKotlinClass(n.getClass()));
  }
}
