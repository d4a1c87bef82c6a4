package app.lens;

public final class NonNullPredicate<T> implements ValuePredicate<Object> {
  public static final NonNullPredicate INSTANCE = new NonNullPredicate<>();

  @Override public final boolean test(Object p1) {
    Preconditions6.checkParameterNotNull(p1, "");
    return p1 instanceof VisibleState3;
  }
}
