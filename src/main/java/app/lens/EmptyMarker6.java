package app.lens;

public final class EmptyMarker6 extends BaseComponent6 {
   public static final EmptyMarker6 INSTANCE;

   static {
      EmptyMarker6 instance = new EmptyMarker6();
      INSTANCE = instance;
   }

   public EmptyMarker6() {
      super(null);
   }
}
