package app.lens;

public final class NoOpLensState extends ServiceBackedComponent {
   public static final NoOpLensState INSTANCE = new NoOpLensState();

   public NoOpLensState() {
      super(NoOpServices.INSTANCE, null);
   }
}
