package app.lens;

public final class AlwaysFalsePredicate3<T> implements Predicate<T> {
   public static final AlwaysFalsePredicate3 INSTANCE = new AlwaysFalsePredicate3();

   @Override
   public final boolean test(T abstractLens) {
      Preconditions6.checkNotNullParameter((AbstractLens)abstractLens, "");
      return false;
   }
}
