package app.lens;

public final class AppliedFilter<T> implements ValuePredicate {
    public static final AppliedFilter INSTANCE = new AppliedFilter<>();

    @Override // app.lens.ValuePredicate
    public boolean test(Object obj) {
        Boolean applied = (Boolean) obj;
        Preconditions6.checkNotNullParameter(applied, "applied");
        return applied.booleanValue();
    }
}
