package app.lens;

public final class BooleanInverter<T, R> implements Mapper {

  public static final BooleanInverter INSTANCE;

  static {
    INSTANCE = new BooleanInverter();
  }

  @Override
  public Object apply(Object o) {
    Boolean receiver$0 = (Boolean) o;
    Preconditions6.checkNotNullParameter(receiver$0, "");
    return !receiver$0;
  }
}
