package app.lens;

public final class ToEmpty<T, R> implements Function {
   public static final ToEmpty INSTANCE = new ToEmpty<>();

   @Override
   public Object apply(Object input) {
      Preconditions6.checkNotNull((UnitValue)input, "");
      return EmptyResult.INSTANCE;
   }
}
