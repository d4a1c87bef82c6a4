package app.lens;

public final class LensCoreMapper2<T, R> implements Mapper2 {
   public final boolean enabled;

   public LensCoreMapper2(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public Object apply(Object value) {
      LensCore lensCore = (LensCore) value;
      Preconditions6.checkNotNull(lensCore, "lensCore");
      return lensCore.getSession().observe().flatMap(new LensAssetMapper<>(this, lensCore));
   }
}
