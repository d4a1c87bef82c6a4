package app.lens;

public final class ResultMapper3<T, R> implements Function {

  public static final ResultMapper3 INSTANCE;
  static {
    ResultMapper3<UnitValue, Object> instance = new ResultMapper3<UnitValue, Object>();
    INSTANCE = instance;
  }

  @Override
  public Object apply(final Object t) {
    Preconditions6.checkNotNullParameter((UnitValue) t, "");
    return NoneCarouselItem.instance;
  }
}
