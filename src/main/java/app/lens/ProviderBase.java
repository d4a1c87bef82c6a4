package app.lens;

public abstract class ProviderBase {
   public ProviderBase() {
   }

   public ProviderBase(ViewBuilderMarker marker) {
      this();
   }

   public abstract EventStream<UnitValue> provideResults();
}
