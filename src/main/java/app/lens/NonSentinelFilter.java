package app.lens;

public final class NonSentinelFilter<T> implements Predicate {
    public static final NonSentinelFilter INSTANCE = new NonSentinelFilter<>();

    @Override
    public boolean test(Object action) {
        SealedBase event = (SealedBase) action;
        Preconditions6.checkNotNullParameter(event, "");
        return !(event instanceof IgnoringIdentity);
    }
}
