package app.lens;

public final class ConstantFalseMapper<T, R> implements xn5 {

  @Override
  public final Object a(Object value) {
    ol5.i((AbstractStateBase) value, "result");
    return Boolean.FALSE;
  }

  public static final ConstantFalseMapper INSTANCE;
  static {
    ConstantFalseMapper value = new ConstantFalseMapper();
    INSTANCE = value;
  }
}
