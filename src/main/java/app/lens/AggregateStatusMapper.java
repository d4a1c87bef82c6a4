package app.lens;

public final class AggregateStatusMapper<T, R> implements Function {
   public static final AggregateStatusMapper INSTANCE = new AggregateStatusMapper();

   @Override
   public Object apply(Object object) {
      Object[] typedStatusesArray = (Object[]) object;
      Preconditions6.checkNotNullParameter(typedStatusesArray, "statuses");
      Status noOp = NoOpState4.INSTANCE;
      if(!ArrayLookup.contains(typedStatusesArray, noOp)) {
         boolean loading = false;
         for(Object status : typedStatusesArray) {
            if(status instanceof LoadingState4) {
               loading = true;
               break;
            }
         }

         if(loading) {
            FloatValue progress = FloatDefaults.getDefaultFloat();
            Preconditions6.checkNotNullExpressionValue(progress, "EMPTY_PROGRESS");
            return new LoadingState4(progress);
         }

         return ReadyStatus.INSTANCE;
      }

      return noOp;
   }
}
