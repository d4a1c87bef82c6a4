package app.lens;

public final class ResultTypeFilter<T> implements ValuePredicate {
    public static final ResultTypeFilter INSTANCE = new ResultTypeFilter<>();

    @Override // app.lens.ValuePredicate
    public boolean test(Object obj) {
        BaseHolder8 receiver = (BaseHolder8) obj;
        Preconditions6.checkNotNullParameter(receiver, "");
        return (receiver instanceof ResetEvent) || (receiver instanceof ItemSelectedEvent);
    }
}
