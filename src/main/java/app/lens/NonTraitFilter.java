package app.lens;

public final class NonTraitFilter<T> implements FilterPredicate {

    public static final NonTraitFilter INSTANCE = new NonTraitFilter<>();


    @Override
    public boolean test(Object o) {
        BaseLensHolder lensHolder = (BaseLensHolder) o;
        NullChecks.requireParameter(lensHolder, "");
        return !(lensHolder instanceof UnlockLens);
    }
}
