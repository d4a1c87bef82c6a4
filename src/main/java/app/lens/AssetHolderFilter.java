package app.lens;

public final class AssetHolderFilter<T> implements Predicate<Object> {
   public static final AssetHolderFilter INSTANCE = new AssetHolderFilter<>();

   @Override
   public final boolean test(Object value) {
      Preconditions6.checkParameterNotNull(value, "");
      return value instanceof AbstractAssetHolder;
   }
}
