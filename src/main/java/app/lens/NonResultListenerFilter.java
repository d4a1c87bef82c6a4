package app.lens;

public final class NonResultListenerFilter<T> implements Predicate {
   public static final NonResultListenerFilter INSTANCE = new NonResultListenerFilter<>();

   @Override
   public boolean test(Object value) {
      ResultEvent event = (ResultEvent) value;
      Preconditions6.checkParameterNotNull(event, "");
      return !(event instanceof ResultListener2);
   }
}
