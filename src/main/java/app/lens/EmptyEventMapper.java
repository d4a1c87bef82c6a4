package app.lens;

public final class EmptyEventMapper<T, R> implements Function {
   public static final EmptyEventMapper instance = new EmptyEventMapper<>();

   @Override
   public Object apply(Object input) {
      Preconditions6.checkNotNullParameter((AbstractTypedComponent) input, "");
      return UnitValue.INSTANCE;
   }
}
