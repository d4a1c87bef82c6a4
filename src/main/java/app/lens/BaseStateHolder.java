package app.lens;

public abstract class BaseStateHolder<T extends ComponentBase4> {
   public BaseStateHolder() {
   }

   public BaseStateHolder(ConstructorMarker marker) {
      this();
   }
}
