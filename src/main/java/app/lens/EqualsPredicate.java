package app.lens;

public final class EqualsPredicate<T> implements Predicate {
    public final LensId expected;

    public EqualsPredicate(LensId lensId) {
        this.expected = lensId;
    }

    @Override // app.lens.Predicate
    public final boolean test(Object obj) {
        LensLoadingLatency lensLoadingLatency = (LensLoadingLatency) obj;
        Preconditions6.checkNotNull(lensLoadingLatency, "");
        return Preconditions6.areEqual(lensLoadingLatency.lensId, this.expected);
    }
}
