package app.lens;

public final class ForegroundPredicate<T> implements tb6<Object> {

  @Override
  public final boolean b(Object it) {
    ol5.i(it, "");
    return it instanceof FilterOnState;
  }

  public static final ForegroundPredicate INSTANCE;
  static {
    ForegroundPredicate value = new ForegroundPredicate();
    INSTANCE = value;
  }
}
