package app.lens;

public final class NestedValueMapper<T, R> implements xn5 {

  @Override
  public final Object a(Object value) {
    LensCore lens = (LensCore) value;
    ol5.i(lens, "");
    return lens.lensStore().observeLenses();
  }

  public static final NestedValueMapper INSTANCE;
  static {
    NestedValueMapper value = new NestedValueMapper();
    INSTANCE = value;
  }
}
