package app.lens;

/** Maps a lifecycle to its state. */
public final class LifecycleExtractor<T, R> implements Function {

  public static final LifecycleExtractor INSTANCE = new LifecycleExtractor<>();

  @Override
  public Object apply(Object o) {
    TransitionState lifecycle = (TransitionState) o;
    Preconditions6.checkNotNullParameter(lifecycle, "lifecycle");
    return lifecycle.state;
  }
}
