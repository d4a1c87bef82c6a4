package app.lens;

public final class StateChangeComparator<T1, T2> implements yy3 {

  @Override
  public final boolean a(Object oldValue, Object newValue) {
    BaseEmpty old = (BaseEmpty) oldValue;
    BaseEmpty aNew = (BaseEmpty) newValue;
    ol5.i(old, "old");
    ol5.i(aNew, "new");

    return ((aNew instanceof IdleState8) && !(old instanceof FallbackPolicy)) || ((old instanceof FallbackPolicy) && (aNew instanceof FallbackPolicy));
  }

  public static final StateChangeComparator INSTANCE;
  static {
    StateChangeComparator value = new StateChangeComparator();
    INSTANCE = value;
  }
}
