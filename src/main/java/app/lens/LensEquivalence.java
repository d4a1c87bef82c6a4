package app.lens;

public final class LensEquivalence<T1, T2> implements PairPredicate {
    public static final LensEquivalence INSTANCE = new LensEquivalence<>();

    @Override
    public final boolean test(Object obj, Object obj2) {
        RequestConfig prev = (RequestConfig) obj;
        RequestConfig curr = (RequestConfig) obj2;
        Preconditions6.checkParameterIsNotNull(prev, "prev");
        Preconditions6.checkParameterIsNotNull(curr, "curr");
        if (!Preconditions6.areEqual(prev.id, curr.id) || !Preconditions6.areEqual(prev.getPayload(), curr.getPayload())) {
            return false;
        }
        return true;
    }
}
