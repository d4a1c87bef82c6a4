package app.lens;

public final class MediaPickerFilter<T, R> implements Function {
   public static final MediaPickerFilter INSTANCE = new MediaPickerFilter();

   @Override
   public Object apply(Object input) {
      LensCore lensRuntime = (LensCore) input;
      NullChecks.checkNotNull(lensRuntime, "");
      EventStream stateFlow = ((LensStateSource) lensRuntime.getLensesStateManager()).getLensStateFlow();
      MediaPickerPredicate predicate = MediaPickerPredicate.INSTANCE;
      stateFlow.getClass();
      TakeWhileObservable filter = new TakeWhileObservable<>(stateFlow, predicate);
      NullChecks.checkExpressionNotNull(filter, "requests.filter { it.val…faceControl.MediaPicker }");
      return filter;
   }
}
