package app.lens;

public final class EmptyOperation extends AbstractBaseState {
   public static final EmptyOperation INSTANCE = new EmptyOperation();

   public EmptyOperation() {
      super((Preconditions7)null);
   }
}
