package app.lens;

public final class LifecycleMatchPredicate<T> implements Predicate {

    public final LifecycleHolder lifecycleHolder;

    @Override
    public boolean test(Object obj) {
        TransitionState transitionState = (TransitionState) obj;
        Preconditions6.checkNotNull(transitionState, "lifecycle");
        return Preconditions6.areEqual(
                transitionState.state,
                ((LensProvider4) ((DefaultLifecycleHolder) lifecycleHolder).value).provideComponent());
    }

    public LifecycleMatchPredicate(LifecycleHolder lifecycleHolder) {
        this.lifecycleHolder = lifecycleHolder;
    }
}
