package app.lens;

public final class ProviderConverter<T, R> implements Mapper2 {

    public final ItemProvider provider;

    public ProviderConverter(ItemProvider provider) {
        super();
        this.provider = provider;
    }

    @Override
    public Object apply(Object i) {
        UnitValue it = (UnitValue) i;
        Preconditions6.checkNotNullParameter((UnitValue)it, "");
        return new ItemSelectedEvent(((ImageItem)this.provider.get()).model);
    }
}
