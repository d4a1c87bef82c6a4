package app.lens;

public abstract class AbstractBuilder {
   public AbstractBuilder() {
   }

   public AbstractBuilder(ViewBuilderMarker marker) {
      this();
   }
}
