package app.lens;

public final class ObjectTypeFilter<T> implements Predicate<Object> {
   public static final ObjectTypeFilter INSTANCE = new ObjectTypeFilter<>();

   @Override
   public final boolean test(Object input) {
      Preconditions6.checkNotNull(input, "");
      return input instanceof AbstractAssetHolder;
   }
}
