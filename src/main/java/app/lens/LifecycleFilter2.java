/*
 * Predicate that passes only FilterOnState or TurnedOffState lifecycle states; any other state,
 * and null, fails.
 */
package app.lens;

public final class LifecycleFilter2<T> implements ValuePredicate {
    public static final LifecycleFilter2 INSTANCE = new LifecycleFilter2();

    @Override
    public boolean test(Object obj) {
        LifecycleState lifecycle = (LifecycleState) obj;
        return lifecycle instanceof FilterOnState ? true : lifecycle instanceof TurnedOffState;
    }
}
