package app.lens;

import com.belrorix.camerakit.internal.or;

public class LensIterator extends or.c_2 {

   public LensIterator(or.b_2 parent) {
      parent.this$0.super();
   }

   @Override
   public Object next() {
      return a().f;
   }
}
