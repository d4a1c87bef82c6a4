package app.lens;

public final class ModelTypeFilter<T> implements Predicate {
    public static final ModelTypeFilter instance = new ModelTypeFilter<>();

    @Override
    public boolean test(Object obj) {
        TransitionState state = (TransitionState) obj;
        Preconditions6.checkNotNullParameter(state, "");
        return (state instanceof FilterOnState) || (state instanceof TurnedOffState);
    }
}
