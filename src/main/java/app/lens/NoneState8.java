package app.lens;

public final class NoneState8 extends BaseComponent {
   public static final NoneState8 INSTANCE = new NoneState8();

   public NoneState8() {
      super(null);
   }
}
