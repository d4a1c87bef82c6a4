package app.lens;

public final class NoOpState extends AbstractOptions2 {
   public static final NoOpState INSTANCE = new NoOpState();

   public NoOpState() {
      super(null);
   }
}
