package app.lens;

public final class EnabledFilter2<T> implements Predicate {
    public static final EnabledFilter2 INSTANCE = new EnabledFilter2<>();

    @Override
    public boolean test(Object obj) {
        ActivatedState2 activatedState2 = (ActivatedState2) obj;
        Preconditions6.checkNotNull(activatedState2, "");
        return activatedState2.newlyActivated;
    }
}
