package app.lens;

public final class ConstantMapper3<T, R> implements Mapper2 {
   public static final ConstantMapper3 INSTANCE = new ConstantMapper3<>();

   @Override
   public Object a(Object state) {
      Preconditions6.i((u06)state, "");
      return m61.a;
   }
}
