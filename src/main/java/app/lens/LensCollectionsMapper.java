package app.lens;

public final class LensCollectionsMapper<T, R> implements Function {
    public final Observable lensesSource;

    @Override
    public Object apply(Object lensCollectionsEnabled) {
        Boolean enabled = (Boolean)lensCollectionsEnabled;
        Preconditions6.checkNotNullParameter(enabled, "lensCollectionsEnabled");
        return enabled.booleanValue() ? this.lensesSource.map(ResultCopier.INSTANCE) : this.lensesSource;
    }

    public LensCollectionsMapper(Observable lensesSource) {
        super();
        this.lensesSource = lensesSource;
    }
}
