package app.lens;

public final class EmptyState17 extends SceneState {
   public static final EmptyState17 INSTANCE = new EmptyState17();

   public EmptyState17() {
      super(null);
   }
}
