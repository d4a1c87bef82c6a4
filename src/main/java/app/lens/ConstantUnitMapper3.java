/*
 * Maps every non-null AbstractBaseHolder to the same EmptyState11.INSTANCE, ignoring its contents;
 * one shared INSTANCE is provided.
 */
package app.lens;

public final class ConstantUnitMapper3<T, R> implements xn5 {

  public static final ConstantUnitMapper3 INSTANCE =
      new ConstantUnitMapper3();

  @Override
  public Object a(Object o) {
    Preconditions6.checkParameterNotNull((AbstractBaseHolder) o, "it");
    return EmptyState11.INSTANCE;
  }
}
