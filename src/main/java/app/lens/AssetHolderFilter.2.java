/*
 * Shared predicate that passes only objects that are instances of AbstractAssetHolder, after a
 * non-null check on the argument.
 */
package app.lens;

public final class AssetHolderFilter<T> implements Predicate<Object> {
   public static final AssetHolderFilter INSTANCE = new AssetHolderFilter<>();

   @Override
   public final boolean test(Object it) {
      Preconditions6.checkNotNullParameter(it, "it");
      return it instanceof AbstractAssetHolder;
   }
}
