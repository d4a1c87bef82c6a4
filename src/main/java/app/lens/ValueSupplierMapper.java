package app.lens;

public final class ValueSupplierMapper<T, R> implements Mapper2 {
    public final RunningStats supplier;

    public ValueSupplierMapper(RunningStats runningStats) {
        this.supplier = runningStats;
    }

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameterNotNull((Long) obj, "");
        return this.supplier.current();
    }
}
