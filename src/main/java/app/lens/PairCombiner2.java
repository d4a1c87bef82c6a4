package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class PairCombiner2<T1, T2, R> implements BiFunction2 {
   public static final PairCombiner2 INSTANCE = new PairCombiner2<>();

   @Override
   public Object apply(Object first, Object second) {
      return new wq8<>(first, second);
   }
}
