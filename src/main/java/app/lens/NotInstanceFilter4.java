package app.lens;

public final class NotInstanceFilter4<T> implements Predicate {

  public static final NotInstanceFilter4 INSTANCE = new NotInstanceFilter4<>();

  @Override
  public boolean test(Object obj) {
    ShowStateBase state = (ShowStateBase) obj;
    Intrinsics.checkParameterIsNotNull(state, "");
    return !(state instanceof EmptyBaseHolder2);
  }
}
