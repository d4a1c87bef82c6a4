package app.lens;

public final class EventTypePredicate2<T> implements ValuePredicate<Object> {
  public static final EventTypePredicate2 INSTANCE = new EventTypePredicate2<>();

  @Override public final boolean test(Object p1) {
    Preconditions6.checkParameterNotNull(p1, "");
    return p1 instanceof EmptyOperation;
  }
}
