package app.lens;

public final class CallableMapper<T, R> implements Mapper2 {
    public final LensSelectionMapper2 owner;

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameterNotNull((Long) obj, "");
        return (ResultsBase) this.owner.result;
    }

    public CallableMapper(LensSelectionMapper2 lensSelectionMapper) {
        this.owner = lensSelectionMapper;
    }
}
