package app.lens;

import com.belrorix.camerakit.internal.a28;

public final class NeverObservable2 extends ty6<Object> {
   public static final ty6<Object> NEVER_OBSERVABLE = new NeverObservable2();

   @Override
   public void W(rm<? super Object> observer) {
      observer.a(a28.NEVER);
   }
}
