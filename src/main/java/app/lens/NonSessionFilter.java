package app.lens;

public final class NonSessionFilter<T> implements Predicate {
  public static final NonSessionFilter instance = new NonSessionFilter<Object>();

  @Override
  public boolean test(Object o) {
    ResultMapper result = (ResultMapper) o;
    Preconditions6.checkNotNullParameter(result, "");
    return !(result instanceof TypedResult);
  }
}
