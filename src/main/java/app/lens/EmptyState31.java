package app.lens;

public final class EmptyState31 extends AbstractMessageBase {
   public static final EmptyState31 instance = new EmptyState31();

   public EmptyState31() {
      super(null);
   }
}
