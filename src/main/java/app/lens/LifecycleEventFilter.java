package app.lens;

public final class LifecycleEventFilter<T> implements ItemPredicate<Object> {
  public static final LifecycleEventFilter INSTANCE = new LifecycleEventFilter<>();

  @Override
  public final boolean test(Object it) {
    NullChecks.checkParameter(it, "");
    return it instanceof TransitionState;
  }
}
