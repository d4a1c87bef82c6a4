package app.lens;

public final class InstanceFilter<T> implements Predicate {
   public static final InstanceFilter INSTANCE = new InstanceFilter<>();

   @Override
   public boolean test(Object input) {
      BaseCompat compat = (BaseCompat)input;
      Preconditions6.checkNotNull(compat, "");
      return compat instanceof CompatMatch;
   }
}
