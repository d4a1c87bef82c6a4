package app.lens;

public final class NoOpPending extends AbstractBaseB {
   public static final NoOpPending INSTANCE = new NoOpPending();

   public NoOpPending() {
      super(null);
   }
}
