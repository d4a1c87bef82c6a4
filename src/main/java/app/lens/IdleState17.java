package app.lens;

public final class IdleState17 extends BaseConfigMeta {
   public static final IdleState17 instance = new IdleState17();

   public IdleState17() {
      super(null);
   }
}
