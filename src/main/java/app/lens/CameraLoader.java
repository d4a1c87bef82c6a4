package app.lens;

public final class CameraLoader<T, R> implements Function {
   public final StatusRetryMapper component;

   public CameraLoader(StatusRetryMapper component) {
      this.component = component;
   }

   @Override
   public Object apply(Object input) {
      Preconditions6.checkNotNull((Long)input, "");
      LoadOperation operation = this.component.owner.core.getResources().getLoader().load(this.component.owner.target);
      operation.getClass();
      return new LoadOperationObservable<>(operation);
   }
}
