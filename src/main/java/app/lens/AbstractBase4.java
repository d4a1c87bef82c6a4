package app.lens;

public abstract class AbstractBase4 {
   public AbstractBase4() {
   }

   public AbstractBase4(ViewBuilderMarker marker) {
      this();
   }
}
