/*
 * Predicate passing every BaseLensPlan except RectangleSelected; an argument of another type fails
 * the cast with ClassCastException.
 */
package app.lens;

public final class NonRectangleFilter<T> implements Predicate {

  public static final NonRectangleFilter INSTANCE = new NonRectangleFilter();

  @Override
  public final boolean test(Object it) {
    BaseLensPlan plan = (BaseLensPlan) it;
    Preconditions6.checkParameterNotNull(plan, "it");
    return !(plan instanceof RectangleSelected);
  }
}
