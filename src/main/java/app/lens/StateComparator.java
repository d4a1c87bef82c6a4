package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class StateComparator<T1, T2> implements PairPredicate {
    public static final StateComparator INSTANCE = new StateComparator<>();

    @Override
    public boolean test(Object o, Object o1) {
        DefaultBase3 oldState = (DefaultBase3) o;
        DefaultBase3 newState = (DefaultBase3) o1;
        Preconditions6.checkNotNull(oldState, "old");
        Preconditions6.checkNotNull(newState, "new");
        if (oldState instanceof AbstractBaseTask) {
            return newState instanceof AbstractBaseTask;
        }
        if (oldState instanceof AbsentValue) {
            return Preconditions6.areEqual(newState, AbsentValue.INSTANCE);
        }
        throw new vq8();
    }
}
