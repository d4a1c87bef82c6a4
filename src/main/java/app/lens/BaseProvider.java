package app.lens;

public abstract class BaseProvider {
   public BaseProvider() {
   }

   public BaseProvider(ConstructorMarker marker) {
      this();
   }
}
