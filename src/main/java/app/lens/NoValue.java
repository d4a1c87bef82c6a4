package app.lens;

public final class NoValue extends AbstractInitializer {
   public static final NoValue INSTANCE = new NoValue();

   public NoValue() {
      super(null);
   }
}
