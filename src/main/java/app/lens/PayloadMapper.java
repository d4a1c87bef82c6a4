package app.lens;

public final class PayloadMapper<T, R> implements Function {
   public static final PayloadMapper INSTANCE = new PayloadMapper();

   @Override
   public Object apply(Object input) {
      LensCore lensRuntime = (LensCore) input;
      NullChecks.checkNotNull(lensRuntime, "");
      return lensRuntime.getComponent().getPayload();
   }
}
