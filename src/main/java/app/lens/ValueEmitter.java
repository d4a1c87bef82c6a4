package app.lens;

public class ValueEmitter implements ResultListener3 {
   public final ValueConverter converter;
   public final Object value;

   public ValueEmitter(ValueConverter converter, Object value) {
      this.converter = converter;
      this.value = value;
   }

   @Override
   public void onResult(ResultObserver observer) {
      observer.downstream.onValue(this.converter.function.invoke(this.value));
   }
}
