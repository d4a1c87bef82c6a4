package app.lens;

public final class EmptyAction5 extends AbstractBaseEntity {
   public static final EmptyAction5 INSTANCE = new EmptyAction5();

   public EmptyAction5() {
      super(null);
   }
}
