package app.lens;

public final class StateReducer2<T1, T2, R> implements BiFunction2 {
    public static final StateReducer2 INSTANCE = new StateReducer2();

    @Override
    public Object merge(Object obj, Object obj2) {
        LoadState previous = (LoadState) obj;
        LoadState current = (LoadState) obj2;
        Preconditions6.checkNotNullParameter(previous, "previous");
        Preconditions6.checkNotNullParameter(current, "current");
        // A loaded state is not replaced by a new loading state.
        return ((previous instanceof LoadedState) && Preconditions6.areEqual(current, LoadingState2.INSTANCE)) ? previous : current;
    }
}
