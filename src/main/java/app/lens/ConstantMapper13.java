package app.lens;

public final class ConstantMapper13<T, R> implements xn5 {

  @Override
  public final Object a(Object it) {
    ol5.i(it, "");
    return z20.a;
  }

  public static final ConstantMapper13 INSTANCE;
  static {
    ConstantMapper13 value = new ConstantMapper13();
    INSTANCE = value;
  }
}
