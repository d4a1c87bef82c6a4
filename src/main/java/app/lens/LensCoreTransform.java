package app.lens;

public final class LensCoreTransform<T, R> implements Mapper2 {
   public LensCoreTransform(jw5 context) {
   }

   @Override
   public Object a(Object input) {
      LensCore lensCore = (LensCore)input;
      Preconditions6.i(lensCore, "lensCore");
      LensResolver resolver = (LensResolver)((oz2)lensCore.a()).h.getValue();
      // Always fails with a NullPointerException.
      throw null;
   }
}
