package app.lens;

public final class NotExplorerStatePredicate<T> implements Predicate<BaseProvider> {
   public static final NotExplorerStatePredicate INSTANCE = new NotExplorerStatePredicate();

   @Override
   public final boolean test(BaseProvider provider) {
      Preconditions6.checkNotNullParameter(provider, "");
      return !(provider instanceof ExplorerState);
   }
}
