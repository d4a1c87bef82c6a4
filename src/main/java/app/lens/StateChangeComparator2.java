package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class StateChangeComparator2<T1, T2> implements PairPredicate {

    public static final StateChangeComparator2 INSTANCE = new StateChangeComparator2<>();

    @Override
    public boolean test(Object oldValue, Object newValue) {
        SceneState oldState = (SceneState) oldValue;
        SceneState newState = (SceneState) newValue;

        Preconditions6.checkNotNull(oldState, "old");
        Preconditions6.checkNotNull(newState, "new");

        EmptyState17 idle = EmptyState17.INSTANCE;
        // Any previous state other than EmptyState17 is unexpected.
        if (!Preconditions6.areEqual(oldState, idle)) {
            throw new UnknownResultException();
        }
        return Preconditions6.areEqual(newState, idle);
    }
}
