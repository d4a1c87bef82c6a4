package app.lens;

public final class SourceProviderSupplier implements ValueSupplier {
    public final ValueProvider<ObservableSourceProvider> supplier;

    @Override
    public Object get() {
        return (ObservableSourceProvider) this.supplier.provide();
    }

    @SuppressWarnings("unchecked")
    public SourceProviderSupplier(ValueProvider<? extends ObservableSourceProvider> supplier) {
        Preconditions6.checkNotNull(supplier, "supplier");
        this.supplier = (ValueProvider<ObservableSourceProvider>) supplier;
    }
}
