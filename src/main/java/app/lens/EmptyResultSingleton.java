package app.lens;

public final class EmptyResultSingleton extends AbstractLifecycleBase {
   public static final EmptyResultSingleton INSTANCE = new EmptyResultSingleton();

   public EmptyResultSingleton() {
      super(null);
   }
}
