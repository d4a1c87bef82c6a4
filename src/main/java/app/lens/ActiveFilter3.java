/*
 * Predicate that casts its argument to a DualFlagState and accepts it when either secondFlag or
 * firstFlag is set; INSTANCE is a shared stateless instance.
 */
package app.lens;

public final class ActiveFilter3<T> implements Predicate {
    public final static ActiveFilter3 INSTANCE = new ActiveFilter3();

    @Override
    public boolean test(Object t) {
        DualFlagState state = (DualFlagState) t;
        Preconditions6.checkNotNullParameter(state, "<name for destructuring parameter 0>");
        boolean firstFlag = state.firstFlag;

        return state.secondFlag || firstFlag;
    }
}
