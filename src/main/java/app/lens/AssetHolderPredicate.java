package app.lens;

/** Predicate that matches asset holders. */
public final class AssetHolderPredicate<T> implements Predicate<Object> {

  public static final AssetHolderPredicate INSTANCE = new AssetHolderPredicate();

  @Override
  public final boolean test(Object t) {
    Preconditions6.checkNotNullParameter(t, "");
    return t instanceof AbstractAssetHolder;
  }
}
