package app.lens;

public final class LensTurnedOffFilter<T> implements ValuePredicate {
    public final FilterOnState key;

    @Override // app.lens.ValuePredicate
    public boolean test(Object obj) {
        TransitionState transition = (TurnedOffState) obj;
        Preconditions6.checkNotNullParameter(transition, "turnedOff");
        return Preconditions6.areEqual(transition.state, this.key.state);
    }

    public LensTurnedOffFilter(FilterOnState filterOnState) {
        this.key = filterOnState;
    }
}
