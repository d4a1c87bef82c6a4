/*
 * Predicate over non-null SessionState values that passes only states equal, by areEqual, to the
 * EmptyState16 or FinishedState singletons. Every other state fails.
 */
package app.lens;

public final class TerminalEventFilter<T> implements Predicate {

    public static final TerminalEventFilter INSTANCE = new TerminalEventFilter<>();

    @Override
    public boolean test(Object obj) {
        SessionState state = (SessionState) obj;
        Preconditions6.checkParameterIsNotNull(state, "it");
        return Preconditions6.areEqual(state, EmptyState16.INSTANCE) || Preconditions6.areEqual(state, FinishedState.INSTANCE);
    }
}
