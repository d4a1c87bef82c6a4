package app.lens;

public final class IsItemCenteredPredicate<T> implements Predicate<Object> {
   public static final IsItemCenteredPredicate INSTANCE = new IsItemCenteredPredicate();

   @Override
   public final boolean test(Object object0) {
      Preconditions6.checkNotNullParameter(object0, "");
      return object0 instanceof ItemCentered;
   }
}
