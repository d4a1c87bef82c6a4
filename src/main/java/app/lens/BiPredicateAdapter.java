package app.lens;

public final class BiPredicateAdapter implements PairPredicate {
    public final BiFunction predicate;

    public BiPredicateAdapter(BiFunction biFunction) {
        this.predicate = biFunction;
    }

    @Override
    public final boolean test(Object first, Object second) {
        Object apply = this.predicate.apply(first, second);
        Preconditions6.checkExpressionValueIsNotNull(apply, "invoke(...)");
        return ((Boolean) apply).booleanValue();
    }
}
