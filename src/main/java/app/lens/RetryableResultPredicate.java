package app.lens;

public final class RetryableResultPredicate<T> implements Condition {
   public static final RetryableResultPredicate INSTANCE = new RetryableResultPredicate<>();

   @Override
   public boolean test(Object value) {
      LoadResult result = (LoadResult) value;
      Preconditions6.checkNotNull(result, "result");
      return result instanceof VideoShownState || result instanceof TerminalResult;
   }
}
