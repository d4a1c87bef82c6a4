package app.lens;

public final class TerminalFilter<T> implements Predicate {
    public static final TerminalFilter INSTANCE = new TerminalFilter<>();

    @Override
    public boolean test(Object o) {
        LifecycleState state = (LifecycleState) o;
        Intrinsics.i(state, "");
        return state instanceof EmptyLifecycle;
    }
}
