package app.lens;

public final class SnapTypeFilter<T> implements Predicate<Object> {
   public static final SnapTypeFilter INSTANCE = new SnapTypeFilter<>();

   @Override
   public final boolean test(Object it) {
      Preconditions6.checkNotNullParameter(it, "");
      return it instanceof SnapType;
   }
}
