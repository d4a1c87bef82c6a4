package app.lens;

import com.belrorix.camerakit.internal.wq8;

public abstract class RxExtensionsKt {
   public static final <T, U> Observable2<wq8<T, U>> withLatestFrom(Observable2<T> $receiver, ObservableSource2<U> other) {
      Preconditions6.checkParameterIsNotNull($receiver, "$receiver");
      Preconditions6.checkParameterIsNotNull(other, "other");
      PairCombiner5 combiner = PairCombiner5.INSTANCE;
      CombineWithLatest combined = new CombineWithLatest<>($receiver, combiner, other);
      Preconditions6.checkValueIsNotNull(combined, "withLatestFrom(other, Bi\u2026on{ t, u -> Pair(t,u)  })");
      return combined;
   }
}
