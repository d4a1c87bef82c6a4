package app.lens;

public abstract class ContextBase {
   public ContextBase() {
   }

   public ContextBase(ViewBuilderMarker marker) {
      this();
   }
}
