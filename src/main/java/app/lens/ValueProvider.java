package app.lens;

public final class ValueProvider implements ValueProvider3 {
   public final ProvidedValue value;

   @Override
   public ProvidedValue get() {
      return this.value;
   }

   public ValueProvider(ProviderModule module, ProvidedValue value) {
      this.value = value;
   }
}
