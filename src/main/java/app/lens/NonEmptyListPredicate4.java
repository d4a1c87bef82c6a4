package app.lens;

import java.util.List;

public final class NonEmptyListPredicate4<T> implements ValuePredicate<List<T>> {
  public static final NonEmptyListPredicate4 INSTANCE = new NonEmptyListPredicate4<>();

  @Override public boolean test(List<T> p1) {
    Preconditions6.checkParameterNotNull(p1, "");
    return !p1.isEmpty();
  }
}
