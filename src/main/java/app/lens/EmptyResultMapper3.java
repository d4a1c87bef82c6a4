package app.lens;

public final class EmptyResultMapper3<T, R> implements Function {
   public static final EmptyResultMapper3 INSTANCE = new EmptyResultMapper3();

   @Override
   public Object apply(Object value) {
      Preconditions6.checkNotNullParameter((BaseConfig5)value, "it");
      // Every non-null input maps to the same shared instance.
      return EmptyStateSingleton.instance;
   }
}
