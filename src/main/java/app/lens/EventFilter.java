package app.lens;

public final class EventFilter<T> implements Predicate {
  public static final EventFilter INSTANCE = new EventFilter<>();

  @Override
  public boolean matches(Object it) {
    Preconditions6.checkNotNull((LensStateChange) it, "");
    throw null;
  }
}
