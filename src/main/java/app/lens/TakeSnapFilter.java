package app.lens;

public final class TakeSnapFilter<T, R> implements xn5 {

  @Override
  public final Object a(Object value) {
    LensCore lens = (LensCore) value;
    ol5.i(lens, "");
    ty6 requests = ((LensesStateManager) lens.lensesStateManager()).getLensStateFlow();
    SessionStatusFilter predicate = SessionStatusFilter.instance;
    n21 filter = new n21<>(requests, predicate);
    ol5.g(filter,
        "requests.filter { it.val…eControl.TakeSnapButton }");
    return filter;
  }

  public static final TakeSnapFilter INSTANCE;
  static {
    TakeSnapFilter value = new TakeSnapFilter();
    INSTANCE = value;
  }
}
