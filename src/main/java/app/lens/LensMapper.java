package app.lens;

public final class LensMapper<T, R> implements Function {
   public static final LensMapper INSTANCE = new LensMapper<>();

   @Override
   public Object apply(Object input) {
      DefaultBase3 event = (DefaultBase3)input;
      Preconditions6.checkNotNull(event, "");
      Object result;
      if (event instanceof LensIdEvent) {
         result = new ShowLens(((LensIdEvent)event).lensId);
      } else if (event instanceof LensTaggedEvent) {
         result = new ShowLens(((LensTaggedEvent)event).lensId);
      } else {
         result = DefaultState2.INSTANCE;
      }

      return result;
   }
}
