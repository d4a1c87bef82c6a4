package app.lens;

public final class NoOpFilter<T> implements Predicate {
    public static final NoOpFilter INSTANCE = new NoOpFilter<>();

    @Override
    public boolean matches(Object o) {
        SealedAction it = (SealedAction) o;
        Preconditions6.checkNotNull(it, "");
        return (it instanceof TriggerAction) || (it instanceof ResetAction);
    }
}
