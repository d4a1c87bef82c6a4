package app.lens;

public final class OrCombiner<T1, T2, R> implements BiFunction2<T1, T2, R> {
   @Override
   public final R apply(T1 hide, T2 other) {
      boolean otherValue = (Boolean) other;
      Boolean hideValue = (Boolean) hide;
      Preconditions6.checkNotNullExpressionValue(hideValue, "hide");
      return (R) Boolean.valueOf(hideValue.booleanValue() || otherValue);
   }
}
