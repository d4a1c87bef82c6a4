package app.lens;

public final class RecordingVisibilityCombiner<T1, T2, R> implements BiFunction2<T1, T2, R> {
   @Override
   public final R combine(T1 first, T2 second) {
      Boolean isRecording = (Boolean)second;
      Boolean shouldHide = (Boolean)first;
      Preconditions6.checkNotNull(shouldHide, "shouldHide");
      boolean hidden;
      if (!shouldHide) {
         Preconditions6.checkNotNull(isRecording, "isRecording");
         hidden = isRecording;
      } else {
         hidden = true;
      }

      return (R)Boolean.valueOf(hidden);
   }
}
