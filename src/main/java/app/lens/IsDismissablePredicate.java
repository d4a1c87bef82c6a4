package app.lens;

public final class IsDismissablePredicate<T> implements Predicate {
   public static final IsDismissablePredicate INSTANCE = new IsDismissablePredicate<>();

   @Override
   public final boolean test(Object value) {
      boolean result;
      DismissState state = (DismissState)value;
      Preconditions6.checkNotNull(state, "");
      if (!(state instanceof ShownState2) && !(state instanceof NoneValue2)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }
}
