package app.lens;

public final class ValueExtractor2<T, R> implements Mapper {

  public static final ValueExtractor2 INSTANCE;

  static {
    INSTANCE = new ValueExtractor2();
  }

  @Override
  public Object apply(Object o) {
    ValueHolder receiver$0 = (ValueHolder) o;
    Preconditions6.checkNotNullParameter(receiver$0, "");
    return receiver$0.value();
  }
}
