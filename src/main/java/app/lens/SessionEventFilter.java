package app.lens;

public final class SessionEventFilter<T> implements ItemPredicate<Object> {
  public static final SessionEventFilter INSTANCE = new SessionEventFilter<>();

  @Override
  public final boolean test(Object it) {
    NullChecks.checkParameter(it, "");
    return it instanceof ClickedState;
  }
}
