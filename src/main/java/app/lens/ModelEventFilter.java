/*
 * Predicate that passes only EmptyDestination and TurnedOffState states. Every other
 * BaseSavedState is rejected, and a null state fails the parameter check.
 */
package app.lens;

public final class ModelEventFilter<T> implements Predicate {
    public static final ModelEventFilter INSTANCE = new ModelEventFilter();

    @Override
    public final boolean test(Object obj) {
        BaseSavedState state = (BaseSavedState) obj;
        Preconditions6.checkParameterIsNotNull(state, "it");
        if ((state instanceof EmptyDestination) || (state instanceof TurnedOffState)) {
            return true;
        }
        return false;
    }
}
