package app.lens;

public final class LoadingState8 extends BaseLayerCompat {
   public static final LoadingState8 instance = new LoadingState8();

   public LoadingState8() {
      super(null);
   }
}
