package app.lens;

public final class EmptyResultMapper8<T, R> implements xn5 {

  @Override
  public final Object a(Object it) {
    ol5.i(it, "");
    return ty6.q(
        ty6.k0(NoOpState4.INSTANCE),
                rs6.a);
  }

  public static final EmptyResultMapper8 INSTANCE;
  static {
    EmptyResultMapper8 value = new EmptyResultMapper8();
    INSTANCE = value;
  }
}
