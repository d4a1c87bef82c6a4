package app.lens;

public final class DelegatingFunction implements Function {
   public final ParamFunction delegate;

   public DelegatingFunction(ParamFunction delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object apply(Object input) {
      return this.delegate.invoke(input);
   }
}
